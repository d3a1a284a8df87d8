/*
 * Handles the reply to OrderSubmitModel.submitMultiOrder in the same way as GetCodeCallback: the
 * JSON becomes a new OrderCodeResponse on the model, and listeners are notified for every code.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.OrderCodeResponse;

import org.json.JSONObject;

/**
 * 提交多个商品订单回调
 * 
 */
class SubmitMultiCallback extends AjaxCallback {

	/**
	 * 拥有者
	 */
	final OrderSubmitModel owner;

	SubmitMultiCallback(OrderSubmitModel owner) {
		this.owner = owner;
	}

	@Override
	public void callback(String url, Object object,
			AjaxStatus responseListener) {
		this.callback(url, (JSONObject) object, responseListener);
	}

	/**
	 * Listeners are notified for every code. Any exception leaves them uncalled, yet codeResponse
	 * is still replaced.
	 */
	public void callback(String url, JSONObject response, AjaxStatus listener) {
		super.callback(url, response, listener);
		owner.onResponse(url, response, listener);
		// Writes the same codeResponse field as the single-order callback, replacing whatever
		// reply was there.
		owner.codeResponse = new OrderCodeResponse();
		try {
			owner.codeResponse.fromJson(response);
			if (owner.codeResponse.status.code == 200) {
				Log.i("CodeModel", "获取验证码成功");
			} else {
				System.out.println("服务器返回的信息是："+ owner.codeResponse.status.code);
				Log.i("CodeModel", "获取验证码失败");
			}
			owner.notifyResponse(url, response, listener);
			
		} catch (Exception e) {
			// Any exception from parsing or logging is only printed here, and listeners are not
			// told.
			e.printStackTrace();
		}
	}
}
