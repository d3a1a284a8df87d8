/*
 * Reads two order codes from the JSON keys "pay_order_code" and "order_code". A null object
 * changes nothing, and missing keys give empty strings.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class OrderCodeInfo extends BaseModel {
	public String payOrderCode;
	public String orderCode;

	public void parseJson(JSONObject json) {
		if(json != null){
			payOrderCode = json.optString("pay_order_code");
			orderCode = json.optString("order_code");
		}
	}
}
