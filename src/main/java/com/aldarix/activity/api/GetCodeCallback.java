package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.OrderCodeResponse;

import org.json.JSONObject;

/**
 * 提交订单回调
 * 
 */
class GetCodeCallback extends com.b.b.c {

	/**
	 * 拥有者
	 */
	final OrderModel2 owner;

	GetCodeCallback(OrderModel2 owner) {
		this.owner = owner;
	}

	@Override
	public void a(String url, Object object,
			com.b.b.d responseListener) {
		this.a(url, (JSONObject) object, responseListener);
	}

	/**
	 * Listeners are notified only on code 200. Any other code, or any exception, leaves them
	 * uncalled, yet codeResponse is still replaced.
	 */
	public void a(String url, JSONObject response, com.b.b.d listener) {
		super.a(url, response, listener);
		owner.handleResponse(url, response, listener);
		owner.codeResponse = new OrderCodeResponse();
		try {
			owner.codeResponse.fromJson(response);
			if (owner.codeResponse.status.code == 200) {
				Log.i("CodeModel", "获取验证码成功");
				owner.notifyResponse(url, response, listener);
				
			} else {
				System.out.println("服务器返回的信息是："+ owner.codeResponse.status.code);
				Log.i("CodeModel", "获取验证码成功");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
