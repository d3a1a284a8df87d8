package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.CheckPasswordResponse;
import com.calrolin.framework.a.a_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Checks a mobile number and password pair and exposes the parsed CheckPasswordResponse.
 */
public class PasswordCheckModel extends a_2 {
	/**
	 * Used as the log tag by PasswordCheckCallback.
	 */
	String tag="CheckPwdModel";
	public CheckPasswordResponse response;
	public PasswordCheckModel(Context context) {
		super(context);
	}
	public void checkPassword(String mobile,String password)	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", mobile);
		// The password is placed in the request map as given, without changing it.
		map.put("password", password);


		PasswordCheckCallback callback = new PasswordCheckCallback(this);
		k.a("Authentication/ChangeApi/checkpwd/alt/json",
				JSONObject.class, map, callback);
		k.b(callback);
	}
}
