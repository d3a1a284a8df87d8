package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.CategoryListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class LogisticsImageHandler extends com.b.b.c  {
	final OrderModel model;
	
	LogisticsImageHandler(OrderModel m) {
		model = m;
	}
	
	@Override
	public void a(String url, Object response,
			com.b.b.d complete) {
		a(url, (JSONObject)response, complete);
	}

	public void a(String url, JSONObject response,
			com.b.b.d complete) {
		// The same sequence applies as in the other order handlers: base call, model hook, then
		// parse into orderResponse.
		super.a(url, response, complete);
		
		model.onResponse(url, response, complete);
	    model.orderResponse = new CategoryListProtocol();
		try{
			// The parsed reply replaces orderResponse, which other order requests also write.
			// Concurrent requests overwrite each other's result.
			model.orderResponse.parseResponse(response);
			if(model.orderResponse.response.code == 200){
				Log.i("orderModel","提交信息成功");
			}else{
				Log.i("orderModel","提交信息失败");
			}
			
			// Listeners are told after logging, whatever the code. A JSONException skips this
			// call.
			model.notifyResponse(url, response, complete);
		}catch (JSONException e){
		    e.printStackTrace();
		}
		
		
	}
}
