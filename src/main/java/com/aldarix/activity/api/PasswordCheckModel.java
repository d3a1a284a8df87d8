/*
 * Sends a mobile number and password to the password-check endpoint. PasswordCheckCallback leaves
 * the parsed CheckPasswordResponse in response.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.CheckPasswordResponse;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PasswordCheckModel extends BaseModel {
	/**
	 * Log tag that PasswordCheckCallback reads when the check returns code 200.
	 */
	String tag="CheckPwdModel";
	public CheckPasswordResponse response;
	public PasswordCheckModel(Context context) {
		super(context);
	}
	public void checkPassword(String mobile,String password)	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", mobile);
		map.put("password", password);


		PasswordCheckCallback callback = new PasswordCheckCallback(this);
		query.request("Authentication/ChangeApi/checkpwd/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}
}
