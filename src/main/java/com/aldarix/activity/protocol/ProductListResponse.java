/*
 * Collects ProductListItem entries from the array nested at show_data.plist, keeping the status
 * beside them. A null reply or a non-200 code leaves items empty.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.ProductListItem;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses products from "show_data"."plist" when the status code is 200.
 */
public class ProductListResponse extends BaseModel {




    public  ApiResult status = new ApiResult();

    public ArrayList<ProductListItem> items = new ArrayList<ProductListItem>();

    public void fromJson(JSONObject obj) throws JSONException {
    	if(obj!=null) {
    		status.fromJson(obj);
    		if(status.code == 200) {
    			// If show_data is missing, optJSONObject returns null and the chained call throws
    			// NullPointerException. If show_data exists without plist, the result is null and
    			// items stays empty.
    			JSONArray showData = obj.optJSONObject("show_data").optJSONArray("plist");
    			if (showData != null) {
	                // Products keep array order; a non-object element makes getJSONObject throw
	                // JSONException.
	                for (int i = 0; i < showData.length(); i++) {
	                    ProductListItem product = new ProductListItem();
	                    product.fromJson(showData.getJSONObject(i));
	                    items.add(product);
	                }
    			}
    		}
    	}
    }

}
