package com.aldarix.activity.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.ChildListResponse;

class CartListCallback extends c {
	final CartApi api;

	CartListCallback(CartApi api) {
		this.api = api;
	}

	@Override
	public void a(String url, Object result,
			d status) {
		a(url, (JSONObject) result, status);
	}

	public void a(String url, JSONObject json,
			d status) {
		// The base handler and the api's handleCallback run before parsing, so they see the raw
		// JSON even when parsing later fails.
		super.a(url, json, status);
		this.api.handleCallback(url, json, status);
		// A fresh response object replaces the previous one even if parsing throws, leaving a
		// partly filled result.
		api.cartListResult = new ChildListResponse();
		try {
			this.api.cartListResult.fromJson(json);
			if (this.api.cartListResult.status.code == 200) {
				// cartItems is replaced only on code 200; other codes keep the previous list.
				api.cartItems.clear();
				api.cartItems.addAll(api.cartListResult.items);
			}
			this.api.onMessageResponse(url, json, status);
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}
}
