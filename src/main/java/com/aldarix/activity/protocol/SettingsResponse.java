/*
 * Reads a settings reply into its status and an AppVersion. AppVersion is filled from show_data
 * only on a 200 code, otherwise it keeps its defaults.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.AppVersion;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class SettingsResponse extends BaseModel {
    public ApiResult status = new ApiResult();

    public AppVersion settings = new AppVersion();

    public void fromJson(JSONObject obj) {
    	if(obj!=null) {
    		status.fromJson(obj);
    		if(status.code == 200) {
    			// A missing show_data makes optJSONObject return null, which is then passed to
    			// AppVersion.fromJson.
    			JSONObject showData = obj.optJSONObject("show_data");
    			settings.fromJson(showData);
    		}
    	}
    }
}
