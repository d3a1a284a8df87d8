package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.ResultResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查短信验证码回调
 * 
 * 
 */
class CheckSmsCallback extends com.b.b.c {

	/**
	 * 拥有者
	 */
	final RegisterModel owner;

	CheckSmsCallback(RegisterModel owner) {
		this.owner = owner;
	}

	@Override
	public void a(String url, Object object,
			com.b.b.d responseListener) {
		this.a(url, (JSONObject) object, responseListener);
	}

	/**
	 * Replaces the owner's registerResponse with the parsed reply. Listeners are notified for
	 * every status code, but not when parsing throws a JSONException.
	 */
	public void a(String url, JSONObject response, com.b.b.d listener) {
		super.a(url, response, listener);
		owner.handleResponse(url, response, listener);
		owner.registerResponse = new ResultResponse();
		try {
			owner.registerResponse.fromJson(response);
			// The status is only logged here; callers must check status.code themselves.
			if (owner.registerResponse.status.code == 200) {
				Log.i("TAG", "成功");
			} else {
				Log.i("TAG", "失败");
			}
			owner.notifyResponse(url, response,listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
