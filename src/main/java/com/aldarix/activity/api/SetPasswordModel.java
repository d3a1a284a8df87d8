/*
 * Sends the change-password request with a new SetPasswordCallback and holds its parsed reply in
 * passwordResponse.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.SetPasswordResponse;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;

import org.json.JSONObject;

/*
 * 设置登入密码
 */
public class SetPasswordModel extends BaseModel {
	public SetPasswordResponse passwordResponse;
	/**
	 * Package-private field read by SetPasswordCallback as its log tag.
	 */
	String tag = "SetPassworldModel";

	public SetPasswordModel(Context contexts) {
		super(contexts);
	}

	/**
	 * 设置登入密码
	 * 
	 * @param tel  手机号
	 * @param password 密码
	 * @param nextpassword 在输入一次密码
	 */
	public void changePassword(String tel, String password, String nextpassword) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", tel);
		params.put("password", password);
		// The second password goes under the key nextpwd, unlike the nextpassword key that
		// RegisterModel uses.
		params.put("nextpwd", nextpassword);
		SetPasswordCallback callback = new SetPasswordCallback(this);
		query.request(
				"Authentication/ChangeApi/uppwd/alt/json",
				JSONObject.class, params, callback);
		query.send(callback);
	}
}
