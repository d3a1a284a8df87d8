/*
 * Handles the reply to OrderModel.loadLogisticsImage. It parses the reply into a new
 * OrderListProtocol on the shared orderResponse field, logs whether the status code is 200, and
 * then notifies listeners.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.OrderListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class LogisticsImageHandler extends AjaxCallback  {
	final OrderModel model;
	
	LogisticsImageHandler(OrderModel m) {
		model = m;
	}
	
	@Override
	public void callback(String url, Object response,
			AjaxStatus complete) {
		callback(url, (JSONObject)response, complete);
	}

	public void callback(String url, JSONObject response,
			AjaxStatus complete) {
		super.callback(url, response, complete);
		
		model.onResponse(url, response, complete);
	    // Replacing orderResponse here discards any order-list or logistics result that the other
	    // OrderModel handlers parsed.
	    model.orderResponse = new OrderListProtocol();
		try{
			model.orderResponse.parseResponse(response);
			if(model.orderResponse.status.code == 200){
				Log.i("orderModel","提交信息成功");
			}else{
				Log.i("orderModel","提交信息失败");
			}
			
			model.notifyResponse(url, response, complete);
		}catch (JSONException e){
		    e.printStackTrace();
		}
		
		
	}
}
