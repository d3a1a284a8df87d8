package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.UserInfoProtocol;

/**
 * 修改地址
 * 
 *
 */
class UpdateAddressCallback extends c {

	final AddressModel owner;

	UpdateAddressCallback(AddressModel model) {
		owner = model;
	}

	@Override
	public void a(String url, Object json, d listener) {
		a(url, (JSONObject) json, listener);
	}

	public void a(String url, JSONObject json, d listener) {
		super.a(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.updateResponse = new UserInfoProtocol();
		
		try {
			owner.updateResponse.parseResponse(json);
			int status = owner.updateResponse.response.status;
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
