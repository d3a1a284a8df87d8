package com.aldarix.activity.api;

import com.aldarix.activity.protocol.BannerListResponse;

import org.json.JSONException;
import org.json.JSONObject;

class SupplierAdvertCallback extends com.b.b.c<JSONObject>{
	final HomeModel homeModel;

	SupplierAdvertCallback(HomeModel homeModel) {
		this.homeModel = homeModel;
	}

	@Override
	public void a(String url, JSONObject response,	com.b.b.d errorListener) {
		super.a(url, response, errorListener);
		homeModel.onResponse(url, response, errorListener);
		homeModel.supplierResponse = new BannerListResponse();
		try {
			homeModel.supplierResponse.parseResponse(response);
			if (homeModel.supplierResponse.response.code==200) {
				homeModel.supplierAdverts.clear();
				homeModel.supplierAdverts.addAll(homeModel.supplierResponse.items);
			}
			homeModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
