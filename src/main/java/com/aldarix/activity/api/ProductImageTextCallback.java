/*
 * Handles the reply to ProductDetailModel.loadImageText by parsing it into a new
 * ProductImageTextResponse. On code 200 it replaces the model's imageText with the parsed detail
 * before notifying the model.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.ProductImageTextResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ProductImageTextCallback extends AjaxCallback {
	final ProductDetailModel owner;
	ProductImageTextCallback(ProductDetailModel detailModel){
		owner = detailModel;
	}

	@Override
	public void callback(String flag, Object response,
			AjaxStatus status) {
		this.callback(flag, (JSONObject) response, status);
	}

	public void callback(String flag, JSONObject response,
			AjaxStatus status) {
		super.callback(flag, response, status);
		owner.onResponse(flag, response, status);
		// Set before parsing, so imageTextResponse reflects the latest reply even when its code is
		// not 200 and imageText is left as it was.
		owner.imageTextResponse=new ProductImageTextResponse();

		try {
			owner.imageTextResponse.fromJson(response);
			if(owner.imageTextResponse.status.code==200)
			{
				owner.imageText=owner.imageTextResponse.detail;
			}
			owner.notifyResponse(flag, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
