package com.aldarix.activity.api;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.UserInfoProtocol;

class UpdateCartCallback extends c {
	final CartApi api;

	UpdateCartCallback(CartApi api) {
		this.api = api;
	}

	@Override
	public void a(String url, Object result,
			d status) {
		a(url, (JSONObject) result, status);
	}

	public void a(String url, JSONObject json,
			d status) {
		super.a(url, json, status);
		// The same order as the delete callback: base handler, then handleCallback, then parse.
		this.api.handleCallback(url, json, status);
		// cartOpResult is shared with the delete callback; whichever response arrives last wins.
		api.cartOpResult = new UserInfoProtocol();
		try {
			this.api.cartOpResult.parseResponse(json);
			if(api.cartOpResult.response.code==200){
				Log.d("RESULT", "MSG:"+api.cartOpResult.response.message);
			}
			// Listeners are told for any parsed code, not only 200; they must check the code
			// themselves.
			this.api.onMessageResponse(url, json, status);
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}
}
