package com.aldarix.activity.api;

import android.util.Log;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONObject;

import com.aldarix.activity.protocol.BaseResponse;

/**
 * 登出
 * 
 *
 */
class LogoutCallback extends c{

	final LogoutModel owner;

	LogoutCallback(LogoutModel model) {
		owner = model;
	}

	@Override
	public void a(String url, Object json, d listener) {
		a(url, (JSONObject) json, listener);
	}

	public void a(String url, JSONObject json, d listener) {
		super.a(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.logoutResponse = new BaseResponse();
		try {
			if(owner.logoutResponse.response.status==200){
				Log.i("TOG", "注销成功");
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
