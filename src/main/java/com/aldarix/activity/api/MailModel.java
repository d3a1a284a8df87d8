/*
 * Wraps three mail endpoints. One requests a code for the stored user, one sends a forgot-password
 * code for a mail and mobile pair, and one checks a received code against a ctoken. Each request
 * uses its own callback class, and every one of them is given this model.
 */
package com.aldarix.activity.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldarix.activity.protocol.CodeDetailProtocol;
import com.aldarix.app.ChildApp;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 邮箱验证，获取验证码的接口
 * 此处id来自SharedPreferences中的存储信息
 *
 */
public class MailModel extends BaseModel {
	private Context context;
	public CodeDetailProtocol response;

	public MailModel(Context context) {
		super(context);
		this.context = context;
	}

	public void requestMailCode(String emailAddress) {
		Context context = this.context;
		SharedPreferences preferences = ChildApp.getUserPreferences(context);
		Map<String, String> map = new HashMap<String, String>();
		map.put("mail", emailAddress);
		// The identity comes from "_user_id" in the user preferences. It falls back to an empty
		// string when that key is absent, so the request is still sent without a stored id.
		map
				.put("identity", preferences.getString(
						"_user_id", ""));

		EmailUpdateNotifyCallback callback = new EmailUpdateNotifyCallback(
				this);
		query.request("PersonCenter/SetmailApi/getmailcode/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}

	public void sendForgotCode(String email, String mobile) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("mail", email);
		map.put("mobile", mobile);
		EmailUpdateCallback callback = new EmailUpdateCallback(this);
		query.request("Authentication/ForgotApi/send/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}

	/**
	 * Sends only the code and ctoken; no user id goes with this request.
	 */
	public void verifyMailCode(final String mailCode, String ctoken) {
		Context context = this.context;
		SharedPreferences preferences = ChildApp.getUserPreferences(context);
		Map<String, String> map = new HashMap<String, String>();
		map.put("code", mailCode);
		map.put("ctoken", ctoken);

		EmailUpdateSilentCallback callback = new EmailUpdateSilentCallback(
				this);
		query.request("PersonCenter/SetmailApi/checkmailcode/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}

}
