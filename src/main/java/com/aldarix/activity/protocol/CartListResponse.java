/*
 * Fills a list of CartItem models and keeps the reply's status beside it. A null reply or a
 * non-200 code leaves items empty.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.CartItem;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses cart items from the "show_data" array when the status code is 200.
 */
public class CartListResponse extends BaseModel {
	public  ApiResult status = new ApiResult();

	public ArrayList<CartItem> items = new ArrayList<CartItem>();
	
	public void fromJson(JSONObject obj) throws JSONException {
		if(obj!=null) {
			status.fromJson(obj);
			if(status.code == 200) {
				// optJSONArray yields null for a missing or non-array value, and that case is
				// skipped.
				JSONArray showData = obj.optJSONArray("show_data");
				if (showData != null) {
					// A non-object element makes getJSONObject throw JSONException out of
					// fromJson.
					for (int i = 0; i < showData.length(); i++) {
						CartItem cartItem = new CartItem();
						cartItem.fromJson(showData.getJSONObject(i));
						items.add(cartItem);
					}
	        	}
	    	}
		}
	}

}
