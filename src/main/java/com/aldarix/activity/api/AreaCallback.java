package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.FoodRecordListProtocol;

/**
 * 获取区域
 * 
 *
 */
class AreaCallback extends c {

	final RegionModel owner;

	AreaCallback(RegionModel model) {
		owner = model;
	}

	@Override
	public void a(String url, Object json, d listener) {
		a(url, (JSONObject) json, listener);
	}

	public void a(String url, JSONObject json, d listener) {
		super.a(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.areaResponse = new FoodRecordListProtocol();
		
		try {
			owner.areaResponse.parseResponse(json);
			int status = owner.areaResponse.response.status;
			if (status == 200) {
				owner.areas.clear();
				owner.areas.addAll(owner.areaResponse.records);
			}
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
