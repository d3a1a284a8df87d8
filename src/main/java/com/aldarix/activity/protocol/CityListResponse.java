/*
 * Builds a list of CityInfo records while keeping the reply's status. A null reply, a non-200 code
 * or a missing array leaves items empty.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.CityInfo;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses cities from the "show_data" array when the status code is 200.
 */
public class CityListResponse extends BaseModel {
	public ApiResult status = new ApiResult();
	public ArrayList<CityInfo> items = new ArrayList<CityInfo>();
	
	public void fromJson(JSONObject obj) throws JSONException {
		if(obj!=null) {
	    	status.fromJson(obj);
	    	if(status.code == 200) {
	    		// optJSONArray returns null rather than throwing when show_data is absent or of
	    		// another type.
	    		JSONArray showData = obj.optJSONArray("show_data");
	    		if (showData != null) {
		            // Records are added in array order, and repeated fromJson calls keep appending
		            // to the same list.
		            for (int i = 0; i < showData.length(); i++) {
		                CityInfo rec = new CityInfo();
		                rec.fromJson(showData.getJSONObject(i));
		                items.add(rec);
	            	}
	    		}
	    	}
		}
	}

}
