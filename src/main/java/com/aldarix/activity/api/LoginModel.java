/*
 * Sends a mobile and password login request; LoginCallback parses the reply into loginResponse.
 */
package com.aldarix.activity.api;

import android.content.Context;
import android.net.Uri;

import com.aldarix.activity.protocol.UserInfoProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginModel extends BaseModel{
	public UserInfoProtocol loginResponse;
	/**
	 * Kept so that LoginCallback can open the user preferences with it.
	 */
	Context context;
	public LoginModel(Context context)
	{
		super(context);
		this.context = context;
	}

	
	/**
	 * Each value is Uri-encoded before being formatted into the path, and also placed as given
	 * into the params map.
	 */
	public void login(String mobile, String password, String platform) {
		LoginCallback loginCallback=new LoginCallback(this,password,mobile);
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("platform", platform);
		query
		.request(
				String.format("Authentication/LoginApi/moblogin/alt/json/mobile/%s/password/%s/platform/%s", Uri.encode(mobile),Uri.encode(password),Uri.encode(platform)),
				JSONObject.class, params, loginCallback);
		query.send(loginCallback);
	}
	
	

}
