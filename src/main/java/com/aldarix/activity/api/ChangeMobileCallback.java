package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.ResultResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改手机号回调
 * 
 * 
 */
class ChangeMobileCallback extends com.b.b.c {

	/**
	 * 拥有者
	 */
	final RegisterModel owner;

	ChangeMobileCallback(RegisterModel owner) {
		this.owner = owner;
	}

	@Override
	public void a(String url, Object object,
			com.b.b.d responseListener) {
		this.a(url, (JSONObject) object, responseListener);
	}

	/**
	 * Writes into the shared registerResponse field, the same one registration uses. Listeners are
	 * notified for any code unless a JSONException is thrown.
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
