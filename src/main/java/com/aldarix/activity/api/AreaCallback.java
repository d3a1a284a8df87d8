/*
 * Parses an area-list reply into a new AreaListProtocol on the owning RegionModel. When the status
 * is 200, it replaces the model's areas with the parsed ones before notifying.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.AreaListProtocol;

/**
 * 获取区域
 * 
 *
 */
class AreaCallback extends AjaxCallback {

	final RegionModel owner;

	AreaCallback(RegionModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
		// The new object is assigned before parsing, so if parsing throws, areaResponse still
		// holds it and the notification is skipped.
		owner.areaResponse = new AreaListProtocol();
		
		try {
			owner.areaResponse.parseResponse(json);
			int status = owner.areaResponse.status.status;
			if (status == 200) {
				owner.areas.clear();
				owner.areas.addAll(owner.areaResponse.areas);
			}
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
