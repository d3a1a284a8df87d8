package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.AddressListResponse;

/**
 * 获取地址列表
 * 
 *
 */
class AddressListCallback extends c {

	final AddressModel owner;

	AddressListCallback(AddressModel model) {
		owner = model;
	}

	@Override
	public void a(String url, Object json, d listener) {
		a(url, (JSONObject) json, listener);
	}

	public void a(String url, JSONObject json, d listener) {
		super.a(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.addressResponse = new AddressListResponse();
		
		try {
			owner.addressResponse.parseResponse(json);
			int status = owner.addressResponse.response.status;
			if (status == 200) {
				owner.addressList.clear();
				owner.addressList.addAll(owner.addressResponse.addresses);
			}
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
