/*
 * Parses the status of any reply regardless of its code; a null reply leaves status untouched.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * Reads only the status.
 */
public class StatusResponse extends BaseModel {
	public ApiResult status = new ApiResult();
	
	public void fromJson(JSONObject obj) {
		if(obj != null) {
			status.fromJson(obj);
			
		}
	}

}
