/*
 * Parses a city-list reply into a new CityListResponse on the owning RegionModel. On status 200 it
 * swaps the model's cities for the parsed items, then notifies.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.CityListResponse;

/**
 * 获取市
 * 
 *
 */
class CityCallback extends AjaxCallback {

	final RegionModel owner;

	CityCallback(RegionModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.cityResponse = new CityListResponse();
		
		try {
			owner.cityResponse.fromJson(json);
			int status = owner.cityResponse.status.status;
			// A non-200 status keeps the earlier cities, so readers of the list should check
			// cityResponse.status too.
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
