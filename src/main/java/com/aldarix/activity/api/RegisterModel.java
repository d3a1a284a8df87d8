/*
 * Sends the account requests for registering, sending and checking an SMS code, and changing the
 * mobile number, each with a new callback bound to this model. All four callbacks write their
 * parsed reply into the single registerResponse field, so when several of these run at once the
 * field holds whichever reply was handled last. Read it when the model notifies its listeners.
 */
package com.aldarix.activity.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldarix.activity.protocol.ResultResponse;
import com.aldarix.app.ChildApp;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册
 *
 */

public class RegisterModel extends BaseModel {

	/**
	 * Replaced, not updated, by every callback of this model.
	 */
	public ResultResponse registerResponse;
	private Context context;

	public RegisterModel(Context contexts) {
		super(contexts);
		this.context = contexts;
	}

	/**
	 * 注册
	 * 
	 * @param mobile
	 *            手机号
	 * @param password
	 *            登录密码
	 * @param nextpassword
	 *            再次输入登录密码
	 */
	public void register(String mobile, String password, String nextpassword) {
		// No check that the two passwords match is made here; both are sent as given.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("nextpassword", nextpassword);
		RegisterCallback callback = new RegisterCallback(this);
		query.request(
				"Authentication/RegisterApi/regist/alt/json",
				JSONObject.class, params, callback);
		query.send(callback);
	}

	/**
	 * 发送短信验证码
	 */
	public void sendSmsCode(Map map) {
		SendSmsCallback callback = new SendSmsCallback(this);
		query.request(
				"Authentication/RegisterApi/sendms/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}

	/**
	 * 检查短信验证码
	 */
	public void checkSmsCode(Map map) {
		CheckSmsCallback callback = new CheckSmsCallback(this);
		query.request(
				"Authentication/RegisterApi/checkms/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}

	/**
	 * 修改手机号
	 * 
	 * @param mobile
	 */
	public void changeMobile(String mobile) {
		// The user id is read from the same preference key that ThirdPartyLoginCallback writes
		// after a successful login.
		SharedPreferences preferences = ChildApp.getUserPreferences(context);
		String userId = preferences.getString("_user_id", "");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("identity", userId);
		params.put("mobile", mobile);
		ChangeMobileCallback callback = new ChangeMobileCallback(this);
		query.request(
				"PersonCenter/SelfInforApi/upmobile/alt/json",
				JSONObject.class, params, callback);
		query.send(callback);
	}
}
