/*
 * Fetches a user's security question; SecurityQuestionCallback stores the parsed reply in
 * questionResponse.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.QuestionProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SecurityQuestionModel extends BaseModel{
	public QuestionProtocol questionResponse;

	public SecurityQuestionModel(Context context) {
		super(context);
	}
	
	/**
	 * identity is sent twice: as the identity segment of the path and as user_id in params.
	 */
	public void loadSecurityQuestion(String identity){
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", identity);
		SecurityQuestionCallback callback=new SecurityQuestionCallback(this);
		query.request(String.format("PersonCenter/SetquestApi/getquest/alt/json/identity/%s", identity),JSONObject.class, params, callback);
		query.send(callback);
	}

}
