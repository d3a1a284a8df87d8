/*
 * Reads a user-detail reply into its status and a BriefInfo. show_data is passed to
 * BriefInfo.parseJson only when the code is 200.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.BriefInfo;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class UserDetailResponse extends BaseModel {
    public  ApiResult status = new ApiResult();

    public BriefInfo info = new BriefInfo();

    public void fromJson(JSONObject obj){
    	if(obj!=null) {
    		status.fromJson(obj);
    		if(status.code == 200) {
    			// optJSONObject gives null for a missing or non-object show_data, and parseJson
    			// receives that null.
    			JSONObject showData = obj.optJSONObject("show_data");
    			info.parseJson(showData);
    		}
    	}
    }
}
