/*
 * Fills HomeModel's supplier adverts from the reply to loadSupplierAdvert. The parsed
 * BannerListResponse is stored in supplierResponse. On status 200, supplierAdverts is cleared and
 * refilled with its items.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import com.aldarix.activity.protocol.BannerListResponse;

import org.json.JSONException;
import org.json.JSONObject;

class SupplierAdvertCallback extends AjaxCallback<JSONObject>{
	final HomeModel homeModel;

	SupplierAdvertCallback(HomeModel homeModel) {
		this.homeModel = homeModel;
	}

	@Override
	public void callback(String url, JSONObject response,	AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		homeModel.onResponse(url, response, errorListener);
		homeModel.supplierResponse = new BannerListResponse();
		// A JSONException is printed and skips notifyResponse; non-200 codes keep the earlier
		// adverts.
		try {
			homeModel.supplierResponse.fromJson(response);
			if (homeModel.supplierResponse.status.code==200) {
				homeModel.supplierAdverts.clear();
				homeModel.supplierAdverts.addAll(homeModel.supplierResponse.items);
			}
			homeModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
