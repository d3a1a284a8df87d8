/*
 * Handles the reply to ProductDetailModel.loadDetailBrief by parsing it into a new
 * UserDetailResponse in detailResponse. On code 200 it copies the info into detailBrief, and other
 * codes leave detailBrief unchanged before the model is notified.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.UserDetailResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailBriefCallback extends AjaxCallback {
	final ProductDetailModel owner;

	ProductDetailBriefCallback(ProductDetailModel detailModel){
		owner = detailModel;

	}

	@Override
	public void callback(String flag, Object response,
			AjaxStatus status) {
		this.callback(flag, (JSONObject) response,status);
	}

	public void callback(String flag, JSONObject response,
			AjaxStatus status) {
		super.callback(flag, response,status);
		owner.onResponse(flag, response, status);
		owner.detailResponse=new UserDetailResponse();

		try {
			owner.detailResponse.fromJson(response);
			if(owner.detailResponse.status.code==200)
			{
				owner.detailBrief=owner.detailResponse.info;
			}
			owner.notifyResponse(flag, response, status);
		} catch (JSONException e) {
			// A parse failure skips notifyResponse.
			e.printStackTrace();
		}

	}
}
