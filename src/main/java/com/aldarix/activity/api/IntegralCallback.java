/*
 * Forwards the points-information reply to the owning IntegralModel without parsing it, calling
 * onResponse before notifyResponse.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取积分信息
 *
 */
class IntegralCallback extends AjaxCallback {
	final IntegralModel owner;

	IntegralCallback(IntegralModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
	
		try {
			// There is no status check here, so failed replies are notified the same way as
			// successful ones.
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
