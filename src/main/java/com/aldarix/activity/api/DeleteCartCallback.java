package com.aldarix.activity.api;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.UserInfoProtocol;

class DeleteCartCallback extends c {
	final CartApi api;

	DeleteCartCallback(CartApi api) {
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
		// handleCallback runs first; onMessageResponse is reached only if parsing succeeds.
		this.api.handleCallback(url, json, status);
		// Shares cartOpResult with updates, so a later update or delete overwrites this result.
		api.cartOpResult = new UserInfoProtocol();
		try {
			// On JSONException onMessageResponse is never called, so listeners get no notice of
			// the failure.
			this.api.cartOpResult.parseResponse(json);
			if(api.cartOpResult.response.code==200){
				Log.i("TAG", "成功");
			}else{
				Log.i("TAG", "失败");
			}
			this.api.onMessageResponse(url, json, status);
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}
}
