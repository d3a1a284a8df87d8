/*
 * Handles the order detail reply for OrderDetailModel. The JSON is parsed into a new
 * OrderDetailProtocol held in orderDetailResponse. A non-200 status shows the server message as a
 * short toast, the URL is logged either way, and notifyResponse runs last.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;
import android.widget.Toast;

import com.aldarix.activity.protocol.OrderDetailProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailCallback extends AjaxCallback<JSONObject>{
	final OrderDetailModel orderModel;

	OrderDetailCallback(OrderDetailModel orderModel) {
		this.orderModel = orderModel;
	}

	@Override
	public void callback(String url, JSONObject response, AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		orderModel.onResponse(url, response, errorListener);
		orderModel.orderDetailResponse=new OrderDetailProtocol();
		try {
			orderModel.orderDetailResponse.parseResponse(response);
			if (orderModel.orderDetailResponse.status.code==200) {
				Log.v("URL", url);
			}else {
				Toast.makeText(orderModel.context, orderModel.orderDetailResponse.status.message, Toast.LENGTH_SHORT).show();
				Log.v("URL", url);
			}
			orderModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
