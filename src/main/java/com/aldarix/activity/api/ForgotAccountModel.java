/*
 * Sends a mobile number to the account-check endpoint and routes the reply to
 * ForgotAccountCallback, which stores a StatusResponse in response.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.StatusResponse;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgotAccountModel extends BaseModel {
	public StatusResponse response;
	public ForgotAccountModel(Context context) {
		super(context);
	}
	/**
	 * Uses the same endpoint and parameter as AccountCheckModel.checkAccount, but no preferences
	 * are written for this reply.
	 */
	public void checkAccount(String mobile) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", mobile);
		ForgotAccountCallback callback = new ForgotAccountCallback(this);
		query.request("Authentication/ForgotApi/checkacount/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}
}
