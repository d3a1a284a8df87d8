/*
 * Sends the set-email request and keeps its parsed reply in emailResponse, which SetEmailCallback
 * fills before notifying listeners.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.SetEmailResponse;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;

import org.json.JSONObject;

public class SetEmailModel extends BaseModel{
	
	public SetEmailResponse emailResponse;
	public SetEmailModel(Context contexts) {
		super(contexts);
	}
	/**
	 * 设置邮箱
	 * @param email 邮箱
	 * @param userId 用户标识
	 */
	public void setEmail(String email,String userId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("mail", email);
		params.put("identity", userId);
		SetEmailCallback callback =  new SetEmailCallback(this);
		// Email and user id appear both as path segments and in the parameter map, so one call
		// carries each value twice.
		query.request("PersonCenter/SetmailApi/setmail/alt/json/identity/"+userId+"/mail/"+email,
				JSONObject.class, params, callback);
		query.send(callback);
	}
	
}
