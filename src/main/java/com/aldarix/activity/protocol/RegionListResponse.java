/*
 * Builds the province list for a region picker. On a 200 code it starts with a placeholder entry
 * and then adds one ProvinceInfo per element of show_data.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.ProvinceInfo;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionListResponse extends BaseModel {


    public  ApiResult status = new ApiResult();

    public ArrayList<ProvinceInfo> items = new ArrayList<ProvinceInfo>();

    public void fromJson(JSONObject obj) throws JSONException {
    	if(obj!=null) {
    		status.fromJson(obj);
    		if(status.code == 200) {
		    	// first entry stands for all regions
		    	ProvinceInfo item = new ProvinceInfo();
		    	// Only province is set on the placeholder, so N provinces give N+1 items. For
		    	// example, 34 provinces yield 35 items with the placeholder at index 0.
		    	item.province = "所有地区";
		    	items.add(item);
		    	// If show_data is missing, the placeholder is still added, leaving a one-item
		    	// list.
		    	JSONArray showData = obj.optJSONArray("show_data");
		    	if (showData != null) {
		            for (int i = 0; i < showData.length(); i++) {
		                ProvinceInfo province = new ProvinceInfo();
		                province.parseJson(showData.getJSONObject(i));
		                items.add(province);
		            }
		    	}
    		}
    	}
    }

}
