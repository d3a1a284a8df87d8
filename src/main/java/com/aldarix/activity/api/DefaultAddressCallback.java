/*
 * Handles the reply to OrderSubmitModel.loadDefaultAddress: the JSON is parsed into a new
 * AddressProtocol stored on the model, a non-200 code is only printed and logged, and listeners
 * then read addressResponse.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.AddressProtocol;

import org.json.JSONObject;

/**
 * 获取默认收货地址回调
 * 
 */
class DefaultAddressCallback extends AjaxCallback {

	/**
	 * 拥有者
	 */
	final OrderSubmitModel owner;

	DefaultAddressCallback(OrderSubmitModel owner) {
		this.owner = owner;
	}

	@Override
	public void callback(String url, Object object,
			AjaxStatus responseListener) {
		this.callback(url, (JSONObject) object, responseListener);
	}

	/**
	 * Listeners are notified for every code. On any exception they are never called, though
	 * addressResponse is still replaced.
	 */
	public void callback(String url, JSONObject response, AjaxStatus listener) {
		// The super call reaches the base Object form rather than the forwarding override, so this
		// does not recurse.
		super.callback(url, response, listener);
		owner.onResponse(url, response, listener);
		owner.addressResponse = new AddressProtocol();
		try {
			owner.addressResponse.parseResponse(response);
			// Failure does not stop the flow; listeners must check status.code themselves.
			if (owner.addressResponse.status.code != 200) {
				System.out.println("服务器返回的信息是："+ owner.addressResponse.status.code);
				Log.i("CodeModel", "获取默认地址失败");
			}
			owner.notifyResponse(url, response, listener);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
