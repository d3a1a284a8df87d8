/*
 * Handles the reply to OrderModel.uploadOrderImage. It parses the reply into orderResponse, logs
 * by status code 200, and then notifies listeners.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.OrderListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class UploadOrderImageHandler extends AjaxCallback {
	final OrderModel model;
	
	UploadOrderImageHandler(OrderModel m){
		model = m;
	}
	
	@Override
	public void callback(String url, Object response,
			AjaxStatus complete) {
		// A non-null reply that is not a JSONObject would throw ClassCastException here.
		callback(url, (JSONObject) response, complete);
	}

	public void callback(String url, JSONObject response,
			AjaxStatus complete) {
		super.callback(url, response, complete);
		model.onResponse(url, response, complete);
		// The reply is parsed as a OrderListProtocol into the shared orderResponse, overwriting
		// any order-list result.
		model.orderResponse = new OrderListProtocol();
		try {
			model.orderResponse.parseResponse(response);
			if (model.orderResponse.status.code == 200) {
				Log.i("orderModel","获取信息成功");
			} else {
				Log.i("orderModel","获取信息失败");
			}
			// Skipped when parseResponse throws JSONException, so listeners then get no
			// notification for the upload.
			model.notifyResponse(url, response, complete);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
