/*
 * Handles the reply to RegisterModel.sendSmsCode: the JSON replaces registerResponse with a new
 * ResultResponse, the code picks a success or failure log line, and listeners are then notified; a
 * JSONException is printed and skips the notification.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.ResultResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送短信验证码回调
 * 
 * 
 */
class SendSmsCallback extends AjaxCallback {

	/**
	 * 拥有者
	 */
	final RegisterModel owner;

	SendSmsCallback(RegisterModel owner) {
		this.owner = owner;
	}

	@Override
	public void callback(String url, Object object,
			AjaxStatus responseListener) {
		this.callback(url, (JSONObject) object, responseListener);
	}

	/**
	 * The reply to an SMS send shares registerResponse with the check, change and register
	 * replies.
	 */
	public void callback(String url, JSONObject response, AjaxStatus listener) {
		super.callback(url, response, listener);
		owner.onResponse(url, response, listener);
		owner.registerResponse = new ResultResponse();
		try {
			owner.registerResponse.fromJson(response);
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
