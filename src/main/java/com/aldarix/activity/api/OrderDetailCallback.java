package com.aldarix.activity.api;

import android.util.Log;
import android.widget.Toast;

import com.aldarix.activity.protocol.OrderDetailProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailCallback extends com.b.b.c<JSONObject>{
	final OrderDetailModel orderModel;

	OrderDetailCallback(OrderDetailModel orderModel) {
		this.orderModel = orderModel;
	}

	@Override
	public void a(String url, JSONObject response, com.b.b.d errorListener) {
		super.a(url, response, errorListener);
		orderModel.onResponse(url, response, errorListener);
		orderModel.orderDetailResponse=new OrderDetailProtocol();
		try {
			orderModel.orderDetailResponse.parseResponse(response);
			if (orderModel.orderDetailResponse.response.code==200) {
				Log.v("URL", url);
			}else {
				Toast.makeText(orderModel.context, orderModel.orderDetailResponse.response.message, Toast.LENGTH_SHORT).show();
				Log.v("URL", url);
			}
			orderModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
