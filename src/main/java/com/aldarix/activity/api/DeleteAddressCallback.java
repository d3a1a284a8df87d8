/*
 * Parses a delete-address reply into a new UserInfoProtocol and stores it in the owning
 * AddressModel's addResponse, the same field the add callback fills, then notifies the model.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.UserInfoProtocol;

/**
 * 删除地址
 * 
 *
 */
class DeleteAddressCallback extends AjaxCallback {

	final AddressModel owner;

	DeleteAddressCallback(AddressModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
		// addressList is not changed here; a refreshed list needs a new fetchAddressList call.
		owner.addResponse = new UserInfoProtocol();
		try {
			owner.addResponse.parseResponse(json);
			int status = owner.addResponse.status.status;
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
