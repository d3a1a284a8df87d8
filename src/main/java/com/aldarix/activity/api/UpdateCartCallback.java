/*
 * Handles the update-quantity reply: parses it into a fresh cartOpResult, logs the server message
 * on code 200, then notifies the api's listeners; a JSONException skips the notice.
 */
package com.aldarix.activity.api;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.UserInfoProtocol;

class UpdateCartCallback extends AjaxCallback {
	final CartApi api;

	UpdateCartCallback(CartApi api) {
		this.api = api;
	}

	@Override
	public void callback(String url, Object result,
			AjaxStatus status) {
		// Casts the untyped result and forwards to the JSONObject overload, which does the work.
		callback(url, (JSONObject) result, status);
	}

	public void callback(String url, JSONObject json,
			AjaxStatus status) {
		super.callback(url, json, status);
		// The same order as the delete callback: base handler, then onResponse, then parse.
		this.api.onResponse(url, json, status);
		// A new object each time, so the previous result is replaced even when parsing then fails.
		api.cartOpResult = new UserInfoProtocol();
		try {
			this.api.cartOpResult.parseResponse(json);
			if(api.cartOpResult.status.code==200){
				Log.d("RESULT", "MSG:"+api.cartOpResult.status.message);
			}
			this.api.notifyResponse(url, json, status);
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}
}
