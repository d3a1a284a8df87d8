/*
 * Delivers the points-footprint reply to the owning IntegralModel as raw JSON, running onResponse
 * and then notifyResponse.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分足迹
 *
 */
class IntegralFootprintCallback extends AjaxCallback {
	final IntegralModel owner;

	IntegralFootprintCallback(IntegralModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
	
		try {
			// Unlike UserNoteCallback, this has no content check, so an empty reply is still
			// notified.
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
