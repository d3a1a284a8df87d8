package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.RegionListResponse;

/**
 * 获取省
 * 
 *
 */
class ProvinceCallback extends c {

	final RegionModel owner;

	ProvinceCallback(RegionModel model) {
		owner = model;
	}

	@Override
	public void a(String url, Object json, d listener) {
		a(url, (JSONObject) json, listener);
	}

	public void a(String url, JSONObject json, d listener) {
		super.a(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.provinceResponse = new RegionListResponse();
		
		try {
			owner.provinceResponse.parseResponse(json);
			int status = owner.provinceResponse.response.status;
			if (status == 200) {
				owner.provinces.clear();
				owner.provinces.addAll(owner.provinceResponse.items);
			}
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
