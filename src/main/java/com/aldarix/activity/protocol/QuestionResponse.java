/*
 * Parses a question reply into its status, the UserToken from UserToken.getInstance() and a
 * QUESTION. Token and question are both filled only on a 200 code.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.QUESTION;
import com.aldarix.activity.protocol.models.UserToken;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class QuestionResponse extends BaseModel {

    public  ApiResult status = new ApiResult();

    public UserToken sessionInfo = UserToken.getInstance();

    public QUESTION question = new QUESTION();

    public void fromJson(JSONObject obj) {
    	if(obj!=null) {
    		status.fromJson(obj);

	       	if(status.code == 200) {
	       		// Token fields are read from the top-level reply, while the question comes from
	       		// show_data.
	       		sessionInfo.fromJson(obj);
	       		
				JSONObject showData = obj.optJSONObject("show_data");
				question.fromJson(showData);
				
				
	       	}
    	}

    }
}
