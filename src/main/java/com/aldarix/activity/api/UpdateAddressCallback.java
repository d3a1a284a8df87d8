/*
 * Parses an update-address reply into a new UserInfoProtocol in the owning AddressModel's
 * updateResponse, separate from addResponse, then notifies the model.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.UserInfoProtocol;

/**
 * 修改地址
 * 
 *
 */
class UpdateAddressCallback extends AjaxCallback {

	final AddressModel owner;

	UpdateAddressCallback(AddressModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
		// addressList is left unchanged, and a JSONException during parsing skips the
		// notification.
		owner.updateResponse = new UserInfoProtocol();
		
		try {
			owner.updateResponse.parseResponse(json);
			int status = owner.updateResponse.status.status;
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
