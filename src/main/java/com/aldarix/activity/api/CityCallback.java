package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.RecordListResponse;

/**
 * 获取市
 * 
 *
 */
class CityCallback extends c {

	final RegionModel owner;

	CityCallback(RegionModel model) {
		owner = model;
	}

	@Override
	public void a(String url, Object json, d listener) {
		a(url, (JSONObject) json, listener);
	}

	public void a(String url, JSONObject json, d listener) {
		super.a(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.cityResponse = new RecordListResponse();
		
		try {
			owner.cityResponse.parseResponse(json);
			int status = owner.cityResponse.response.status;
			if (status == 200) {
				owner.cities.clear();
				owner.cities.addAll(owner.cityResponse.items);
			}
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
