package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.DetailImage;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * Parses the product detail image from "show_data" only when the status code is 200.
 */
public class ProductImageTextResponse extends BaseModel {

	public ApiResult status = new ApiResult();
	
	/**
	 * Created up front, so detail is never null, even when the code is not 200.
	 */
	public DetailImage detail = new DetailImage();
	
	
	/**
	 * Declares no JSONException, because only opt lookups are used here.
	 */
	public void fromJson(JSONObject obj) {
		if(obj!=null) {
			status.fromJson(obj);
			
			if(status.code == 200) {
				JSONObject item = obj.optJSONObject("show_data");
				// item is null when "show_data" is missing; the call is made anyway.
				detail.fromJson(item);
		    }
		}

		
	}

	
}
