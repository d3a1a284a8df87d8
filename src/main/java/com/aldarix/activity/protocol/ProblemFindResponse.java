/*
 * Parses one QUESTION from a reply. The model is only created on a 200 code, so callers must check
 * data for null.
 */
package com.aldarix.activity.protocol;

import android.util.Log;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.QUESTION;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * Holds the found question; data stays null unless the status code is 200.
 */
public class ProblemFindResponse extends BaseModel {

	private String tag = "ProblemFindResponse";
	
    public QUESTION data = null;
    public  ApiResult status = new ApiResult();

    public void fromJson(JSONObject data) {
    	
    	if(data!=null) {
    		status.fromJson(data);
	    	
	    	if(status.code ==200) {
	    		Log.i("TAG", "成功");
	    		// The data parameter shadows the field, so this.data is needed to reach the field.
	    		this.data = new QUESTION();
	            JSONObject obj = data.optJSONObject("show_data");
	            this.data.fromJson(obj);

	    	}
    	}
    }
}
