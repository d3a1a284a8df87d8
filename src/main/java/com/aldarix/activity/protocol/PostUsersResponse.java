/*
 * Parses a user reply into its status, the UserToken from UserToken.getInstance() and a POSTUSERS
 * model. Both are filled only on a 200 code.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.POSTUSERS;
import com.aldarix.activity.protocol.models.UserToken;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class PostUsersResponse extends BaseModel {

    public  ApiResult status = new ApiResult();

    public UserToken sessionInfo = UserToken.getInstance();

    public POSTUSERS postUsers = new POSTUSERS();

    public void fromJson(JSONObject obj) {
    	if(obj!=null) {
    		status.fromJson(obj);
	    	if(status.code == 200) {
	    		// The token is read from the top-level object, while the user fields come from
	    		// show_data below.
	    		sessionInfo.fromJson(obj);
	    		
				JSONObject showData = obj.optJSONObject("show_data");
	    		postUsers.fromJson(showData);
	    	}
    	}

    }
}
