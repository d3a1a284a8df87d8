/*
 * Parses only the status part of the logout reply into a new BaseResponse on the owning
 * LogoutModel. On status 200 it clears every entry in the user preferences, and in either case it
 * then notifies the model.
 */
package com.aldarix.activity.api;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

import com.aldarix.activity.protocol.BaseResponse;
import com.aldarix.app.ChildApp;

/**
 * 登出
 * 
 *
 */
class LogoutCallback extends AjaxCallback{

	final LogoutModel owner;

	LogoutCallback(LogoutModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.logoutResponse = new BaseResponse();
		try {
			// Only the status object is read from the reply.
			owner.logoutResponse.status.fromJson(json);
			if(owner.logoutResponse.status.status==200){
				Log.i("TOG", "注销成功");
				// the login lives in the user preferences that LoginCallback and ThirdPartyLoginCallback fill
				ChildApp.getUserPreferences(owner.context).edit().clear().commit();
			}
			else{
				Log.i("TOG", "注销失败");
				Log.i("urlmode", url);
			}
			owner.notifyResponse(url, json, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
