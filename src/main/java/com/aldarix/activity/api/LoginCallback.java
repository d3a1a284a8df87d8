/*
 * Handles the login reply for LoginModel. The JSON is parsed into a new UserInfoProtocol held in
 * loginResponse. On status 200 with a user present, the user is stored in ChildApp's extras under
 * POSTUSER, read back, and its fields copied into the user preferences together with the mobile
 * number given at login. notifyResponse runs afterwards unless parsing throws.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.content.SharedPreferences;
import android.util.Log;

import com.aldarix.activity.protocol.UserInfoProtocol;
import com.aldarix.activity.protocol.models.POSTUSERS;
import com.aldarix.app.ChildApp;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback extends AjaxCallback<JSONObject>{
	final LoginModel passwordLoginModel;
	private final String password;
	private final String mobile;

	LoginCallback(LoginModel passwordLoginModel, String password, String mobile)
	{
		this.passwordLoginModel = passwordLoginModel;
		this.password = password;
		this.mobile = mobile;
	}

	@Override
	public void callback(String url, JSONObject response,	AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		   passwordLoginModel.onResponse(url,response,errorListener);
		   passwordLoginModel.loginResponse = new UserInfoProtocol();
		   try {
			   passwordLoginModel.loginResponse.parseResponse(response);
			   if (passwordLoginModel.loginResponse.status.code==200) {
				   // A 200 reply with no user object writes nothing to preferences but still
				   // reaches notifyResponse.
				   if (passwordLoginModel.loginResponse.user !=null) {
					   ChildApp.putExtra("POSTUSER", passwordLoginModel.loginResponse.user);
					   // The value read back is cast to POSTUSERS, so the stored user must be of
					   // that type. A ClassCastException is not caught by the JSONException
					   // handler below.
					   POSTUSERS postusers=(POSTUSERS) ChildApp.getExtra("POSTUSER");
						SharedPreferences preferences = ChildApp.getUserPreferences(passwordLoginModel.context);
					    // Each key is written with its own edit and commit, so the writes are
					    // applied one at a time in this order.
					    preferences.edit().putString("forlogin", "11").commit();
			     	    preferences.edit().putString("_user_id", postusers.userIdentity).commit();
				   		preferences.edit().putString("_user_name", postusers.userName).commit();
				   		preferences.edit().putString("0", postusers.integral).commit();
						// userpwd is removed here, and usernames further down, so no earlier
						// values remain under those keys.
						preferences.edit().remove("userpwd").commit();
						preferences.edit().putString("mail", postusers.email).commit();
						preferences.edit().putString("_head_image", postusers.headImage).commit();
						preferences.edit().putString("_head_image", postusers.headImage).commit();
						preferences.edit().putString("sex", postusers.sex).commit();
						// mobile comes from the value passed to the login call, not from the
						// parsed user.
						preferences.edit().putString("mobile", mobile).commit();
						preferences.edit().remove("usernames").commit();
				}
			   }else if (passwordLoginModel.loginResponse.status.code==500) {
				   Log.v("RESULT", passwordLoginModel.loginResponse.status.message);
			   }
			   passwordLoginModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
