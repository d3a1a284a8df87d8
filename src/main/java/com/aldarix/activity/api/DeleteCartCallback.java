package com.aldarix.activity.api;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.UserInfoProtocol;

class DeleteCartCallback extends AjaxCallback {
	final CartApi api;

	DeleteCartCallback(CartApi api) {
		this.api = api;
	}

	@Override
	public void callback(String url, Object result,
			AjaxStatus status) {
		callback(url, (JSONObject) result, status);
	}

	public void callback(String url, JSONObject json,
			AjaxStatus status) {
		super.callback(url, json, status);
		// onResponse runs first; notifyResponse is reached only if parsing succeeds.
		this.api.onResponse(url, json, status);
		// Shares cartOpResult with updates, so a later update or delete overwrites this result.
		api.cartOpResult = new UserInfoProtocol();
		try {
			// On JSONException notifyResponse is never called, so listeners get no notice of
			// the failure.
			this.api.cartOpResult.parseResponse(json);
			if(api.cartOpResult.status.code==200){
				Log.i("TAG", "成功");
			}else{
				Log.i("TAG", "失败");
			}
			this.api.notifyResponse(url, json, status);
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}
}
