/*
 * Receives the address-list reply and parses it into a new AddressListResponse on the owning
 * AddressModel. On status 200 it replaces the model's addressList with the parsed addresses, and
 * then it notifies the model.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import com.aldarix.activity.protocol.AddressListResponse;

/**
 * 获取地址列表
 * 
 *
 */
class AddressListCallback extends AjaxCallback {

	final AddressModel owner;

	AddressListCallback(AddressModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.addressResponse = new AddressListResponse();
		
		try {
			owner.addressResponse.fromJson(json);
			int status = owner.addressResponse.status.status;
			// Only a 200 status touches addressList; any other status keeps the previous list, but
			// the model is still notified.
			if (status == 200) {
				owner.addressList.clear();
				owner.addressList.addAll(owner.addressResponse.addresses);
			}
			owner.notifyResponse(url, json, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
