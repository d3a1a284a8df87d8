/*
 * Sends a phone number to the account-check endpoint and routes the reply to AccountCheckCallback,
 * which fills response on this model.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.UserInfoProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountCheckModel extends BaseModel {
	/**
	 * Kept public so the callback can open the user preferences after a successful check.
	 */
	public Context context;
	public UserInfoProtocol response;
	
	
	public AccountCheckModel(Context context)	{
		super(context);
		this.context=context;
	}
	public void checkAccount(final String phone)	{
		Map<String,String> map=new HashMap<String, String>();
		map.put("mobile", phone);
		AccountCheckCallback callback=new AccountCheckCallback(this,phone);
		query.request("Authentication/ForgotApi/checkacount/alt/json",JSONObject.class, map, callback);
		query.send(callback);
	}

}
