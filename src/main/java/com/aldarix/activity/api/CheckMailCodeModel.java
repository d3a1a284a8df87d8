/*
 * Sends a mail code check request; CheckMailCodeCallback handles the reply and stores the parsed
 * result in checkCodeResponse.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.VerifyCodeResponse;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckMailCodeModel extends BaseModel{
	public VerifyCodeResponse checkCodeResponse;
	
	public CheckMailCodeModel(Context context) {
		super(context);
	}
	
	/**
	 * code and ctoken go into the path through String.format and also into the params map; a null
	 * argument becomes the text null in the path.
	 */
	public void checkMailCode(String code,String ctoken){
		Map<String, String> params = new HashMap<String, String>();
		params.put("code", code);
		params.put("ctoken", ctoken);
		CheckMailCodeCallback codeCallbackcallback=new CheckMailCodeCallback(this);
		// The same callback object is given to both request and send.
		query
		.request(
				String.format("Authentication/ForgotApi/checkmailcode/alt/json/code/%s/ctoken/%s",code,ctoken),
				JSONObject.class, params,codeCallbackcallback);
	   query.send(codeCallbackcallback);
	}
	
	
	
	
}
