/*
 * Requests the detail of one order; OrderDetailCallback fills orderDetailResponse from the reply.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.OrderDetailProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderDetailModel extends BaseModel{
	public OrderDetailProtocol orderDetailResponse;
	/**
	 * Kept so that OrderDetailCallback can show toasts with it.
	 */
	Context context;
	public OrderDetailModel(Context context)
	{
		super(context);
		this.context = context;
	}
	
	/**
	 * The order number is sent under the key identity in params; the path itself is fixed.
	 */
	public void loadOrderDetail(String o_no){
		Map<String, String> params = new HashMap<String, String>();
		params.put("identity", o_no);
		OrderDetailCallback detailCallback=new OrderDetailCallback(this);
		query
		.request(
				"Order/OrderApi/orderdetail/alt/json",
				JSONObject.class, params, detailCallback);
		query.send(detailCallback);
	}

}
