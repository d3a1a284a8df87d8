package com.aldarix.activity.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.CartListResponse;

class CartListCallback extends AjaxCallback {
	final CartApi api;

	CartListCallback(CartApi api) {
		this.api = api;
	}

	@Override
	public void callback(String url, Object result,
			AjaxStatus status) {
		callback(url, (JSONObject) result, status);
	}

	public void callback(String url, JSONObject json,
			AjaxStatus status) {
		// The base handler and the api's onResponse run before parsing, so they see the raw
		// JSON even when parsing later fails.
		super.callback(url, json, status);
		this.api.onResponse(url, json, status);
		// A fresh response object replaces the previous one even if parsing throws, leaving a
		// partly filled result.
		api.cartListResult = new CartListResponse();
		try {
			this.api.cartListResult.fromJson(json);
			if (this.api.cartListResult.status.code == 200) {
				// cartItems is replaced only on code 200; other codes keep the previous list.
				api.cartItems.clear();
				api.cartItems.addAll(api.cartListResult.items);
			}
			this.api.notifyResponse(url, json, status);
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}
}
