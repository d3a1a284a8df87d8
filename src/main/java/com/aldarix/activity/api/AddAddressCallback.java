package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.UserInfoProtocol;

/**
 * 添加地址
 * 
 *
 */
class AddAddressCallback extends c {

	final AddressModel owner;

	AddAddressCallback(AddressModel model) {
		owner = model;
	}

	@Override
	public void a(String url, Object json, d listener) {
		a(url, (JSONObject) json, listener);
	}

	public void a(String url, JSONObject json, d listener) {
		super.a(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.addResponse = new UserInfoProtocol();
		
		try {
			owner.addResponse.parseResponse(json);
			int status = owner.addResponse.response.status;
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
