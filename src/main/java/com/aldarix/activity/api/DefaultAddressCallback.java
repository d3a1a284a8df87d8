package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.AddressProtocol;

import org.json.JSONObject;

/**
 * 获取默认收货地址回调
 * 
 */
class DefaultAddressCallback extends com.b.b.c {

	/**
	 * 拥有者
	 */
	final OrderModel2 owner;

	DefaultAddressCallback(OrderModel2 owner) {
		this.owner = owner;
	}

	@Override
	public void a(String url, Object object,
			com.b.b.d responseListener) {
		this.a(url, (JSONObject) object, responseListener);
	}

	/**
	 * Listeners are notified only when the address reply has code 200. Otherwise, or on any
	 * exception, they are never called, though addressResponse is still replaced.
	 */
	public void a(String url, JSONObject response, com.b.b.d listener) {
		super.a(url, response, listener);
		owner.handleResponse(url, response, listener);
		owner.addressResponse = new AddressProtocol();
		try {
			owner.addressResponse.parseResponse(response);
			if (owner.addressResponse.response.code == 200) {
				owner.notifyResponse(url, response, listener);
				
			} else {
				System.out.println("服务器返回的信息是："+ owner.addressResponse.response.code);
				Log.i("CodeModel", "获取验证码成功");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
