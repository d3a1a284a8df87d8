package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.UserDetailResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for loadDetailBrief. It fills detailBrief on code 200.
 */
class ProductDetailBriefCallback extends c {
	final ProductDetailModel owner;

	ProductDetailBriefCallback(ProductDetailModel detailModel){
		owner = detailModel;

	}

	@Override
	public void a(String flag, Object response,
			d status) {
		this.a(flag, (JSONObject) response,status);
	}

	public void a(String flag, JSONObject response,
			d status) {
		super.a(flag, response,status);
		owner.b(flag, response, status);
		// This is a new parsed response for each reply.
		owner.detailResponse=new UserDetailResponse();

		try {
			owner.detailResponse.parseResponse(response);
			if(owner.detailResponse.status.code==200)
			{
				// This swaps the reference. Earlier holders of detailBrief keep the old object.
				owner.detailBrief=owner.detailResponse.info;
			}
			// Skipped only when parsing throws JSONException.
			owner.a(flag, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
