/*
 * Handles the reply to AccountCheckModel.checkAccount by parsing it into a new UserInfoProtocol on
 * the model. On code 200 it saves the checked phone number in the user preferences. The model's
 * onResponse runs before the response field is replaced. notifyResponse runs only when parsing
 * succeeds.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.content.SharedPreferences;
import android.util.Log;

import com.aldarix.activity.protocol.UserInfoProtocol;
import com.aldarix.app.ChildApp;

import org.json.JSONException;
import org.json.JSONObject;

class AccountCheckCallback extends AjaxCallback<JSONObject>{
	final AccountCheckModel loginModel;
	private final String username;

	AccountCheckCallback(AccountCheckModel loginModel, String username)
	{
		this.loginModel = loginModel;
		this.username = username;
	}
	
	@Override
	public void callback(String url, JSONObject response,AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		loginModel.onResponse(url,response,errorListener);
		loginModel.response = new UserInfoProtocol();
		try {
			loginModel.response.parseResponse(response);
			if (loginModel.response.status.code==200) {
	     		   SharedPreferences preferences=ChildApp.getUserPreferences(loginModel.context);
	     		   // The phone number passed to checkAccount is stored under "usernames", and any
	     		   // value under "username" is then dropped. Each commit() writes synchronously
	     		   // before the next step.
	     		   preferences.edit().putString("usernames", username).commit();
	     		   preferences.edit().remove("username").commit();
	     		   Log.v("RESULT", "Login: 成功!");   
	     	   }else if (loginModel.response.status.code==500) {
	     		   Log.v("RESULT", loginModel.response.status.message);
	     	   }
			loginModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
