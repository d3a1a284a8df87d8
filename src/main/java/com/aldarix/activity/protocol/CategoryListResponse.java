/*
 * Reads an API reply into a status and a list of ProductTypeInfo categories. Each entry is filled
 * through parseJson instead of fromJson, and a non-200 code leaves the list empty.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.ProductTypeInfo;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListResponse extends BaseModel {
    public  ApiResult status = new ApiResult();

    public ArrayList<ProductTypeInfo> items = new ArrayList<ProductTypeInfo>();

    public void fromJson(JSONObject obj) throws JSONException {
    	if(obj!=null) {
    		status.fromJson(obj);
    		if(status.code == 200) {
    			// When show_data is missing or not an array, the null result skips the loop.
    			JSONArray showData = obj.optJSONArray("show_data");
    			if (showData != null) {
		            // Entries keep the array's order; getJSONObject throws JSONException for any
		            // element that is not an object.
		            for (int i = 0; i < showData.length(); i++) {
		                ProductTypeInfo typeInfo = new ProductTypeInfo();
		                typeInfo.parseJson(showData.getJSONObject(i));
		                items.add(typeInfo);
		            }
    			}
    		}
    	}
    }

}
