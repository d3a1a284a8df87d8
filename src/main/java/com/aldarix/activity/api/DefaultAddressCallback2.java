package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONObject;

import com.aldarix.activity.protocol.AddressProtocol;

/**
 * 获取默认地址
 * 
 *
 */
class DefaultAddressCallback2 extends c {

	final AddressModel owner;

	DefaultAddressCallback2(AddressModel model) {
		owner = model;
	}

	@Override
	public void a(String url, Object json, d listener) {
		a(url, (JSONObject) json, listener);
	}

	public void a(String url, JSONObject json, d listener) {
		super.a(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.defaultResponse = new AddressProtocol();
		try {
			//解析json数据
			owner.defaultResponse.parseResponse(json);
			int status = owner.defaultResponse.response.status;
			if (status == 200) {
				owner.notifyResponse(url, json, listener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
