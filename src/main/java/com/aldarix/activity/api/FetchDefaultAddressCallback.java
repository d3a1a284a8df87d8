/*
 * Parses the default-address reply into a new AddressProtocol held in the owning AddressModel's
 * defaultResponse, then notifies the model.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

import com.aldarix.activity.protocol.AddressProtocol;

/**
 * 获取默认地址
 * 
 *
 */
class FetchDefaultAddressCallback extends AjaxCallback {

	final AddressModel owner;

	FetchDefaultAddressCallback(AddressModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.defaultResponse = new AddressProtocol();
		// This catch takes any Exception, so when parsing fails, for example on a malformed reply,
		// notifyResponse is skipped instead of the callback crashing.
		try {
			//解析json数据
			owner.defaultResponse.parseResponse(json);
			int status = owner.defaultResponse.status.status;
			owner.notifyResponse(url, json, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
