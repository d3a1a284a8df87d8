package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.AccountDetailResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for loadImageText. It stores the detail in imageText on code 200.
 */
class ProductImageTextCallback extends c {
	final ProductDetailModel owner;
	ProductImageTextCallback(ProductDetailModel detailModel){
		owner = detailModel;
	}

	@Override
	public void a(String flag, Object response,
			d status) {
		this.a(flag, (JSONObject) response, status);
	}

	public void a(String flag, JSONObject response,
			d status) {
		super.a(flag, response, status);
		owner.b(flag, response, status);
		// Replaced before parsing, so after a failed reply this field no longer matches imageText.
		owner.imageTextResponse=new AccountDetailResponse();

		try {
			owner.imageTextResponse.parseResponse(response);
			if(owner.imageTextResponse.status.code==200)
			{
				// Only a 200 reply replaces the default DetailImage.
				owner.imageText=owner.imageTextResponse.detail;
			}
			// Runs for every code that parses.
			owner.a(flag, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
