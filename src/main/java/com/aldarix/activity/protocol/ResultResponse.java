/*
 * Reads only the status of a generic result reply; a 200 code just writes a debug log.
 */
package com.aldarix.activity.protocol;

import android.util.Log;

import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class ResultResponse extends BaseModel{
    public ApiResult status = new ApiResult();

    public void fromJson(JSONObject data) {
        if(data!=null) {
        	status.fromJson(data);
	    	if(status.code ==200) {
	    		Log.d("RESULT","OK");
	    	}
        }
    }

}
