/*
 * Parses a province-list reply into a new RegionListResponse on the owning RegionModel. On status
 * 200 it replaces the model's provinces with the parsed items, then notifies.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.RegionListResponse;

/**
 * 获取省
 * 
 *
 */
class ProvinceCallback extends AjaxCallback {

	final RegionModel owner;

	ProvinceCallback(RegionModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
		// Each reply gets a new response object, so its parsed fields never mix with an earlier
		// reply's.
		owner.provinceResponse = new RegionListResponse();
		
		try {
			owner.provinceResponse.fromJson(json);
			int status = owner.provinceResponse.status.status;
			if (status == 200) {
				// Clearing before addAll makes a repeat fetch replace the list instead of
				// appending duplicates.
				owner.provinces.clear();
				owner.provinces.addAll(owner.provinceResponse.items);
			}
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
