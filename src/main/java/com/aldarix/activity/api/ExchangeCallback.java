package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分兑换
 *
 */
class ExchangeCallback extends c {
	final IntegralModel owner;

	ExchangeCallback(IntegralModel model) {
		owner = model;
	}

	@Override
	public void a(String url, Object json, d listener) {
		a(url, (JSONObject) json, listener);
	}

	public void a(String url, JSONObject json, d listener) {
		super.a(url, json, listener);
		owner.onResponse(url, json, listener);
	
		try {
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
