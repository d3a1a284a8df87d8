/*
 * Handles the reply to ThirdPartyLoginModel.otherLogin: the JSON is parsed into a new
 * PostUsersResponse on the model. On code 200 with user data, the user is stored with
 * ChildApp.putExtra under POSTUSER and copied into the user preferences that other models read.
 * Code 500 only logs the server message, and every parsed reply then reaches listeners.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.content.SharedPreferences;
import android.util.Log;

import com.aldarix.activity.protocol.PostUsersResponse;
import com.aldarix.activity.protocol.models.POSTUSERS;
import com.aldarix.app.ChildApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆接口
 * 
 * 
 */
class ThirdPartyLoginCallback extends AjaxCallback {

	/**
	 * 拥有者
	 */
	final ThirdPartyLoginModel owner;

	ThirdPartyLoginCallback(ThirdPartyLoginModel owner) {
		this.owner = owner;
	}

	@Override
	public void callback(String url, Object object,
			AjaxStatus responseListener) {
		this.callback(url, (JSONObject) object, responseListener);
	}

	public void callback(String url, JSONObject response, AjaxStatus listener) {
		super.callback(url, response, listener);
		
		owner.onResponse(url, response, listener);
		owner.loginResponse = new PostUsersResponse();
		try {
			owner.loginResponse.fromJson(response);
			if(owner.loginResponse.status.code==200){				
				// A 200 reply without user data changes no preferences but still notifies
				// listeners.
				if (owner.loginResponse.postUsers!= null) {
					POSTUSERS postUsers = owner.loginResponse.postUsers;
					ChildApp.putExtra("POSTUSER", postUsers);
					// The user is read back from the key just written, so the stored values come
					// from that extra.
					POSTUSERS user = (POSTUSERS)ChildApp.getExtra("POSTUSER");
					/**
					 * 将登录信息存入偏好设置
					 */
					SharedPreferences pre = ChildApp.getUserPreferences(owner.context);
					// Each preference is written with its own edit and synchronous commit, in this
					// order.
					pre.edit().putString("forlogin", "12").commit();
					pre.edit().putString("_user_id", user.userIdentity).commit();
					pre.edit().putString("_user_name", user.userName).commit();
					pre.edit().putString("_head_image", user.headImage).commit();
					pre.edit().putString("sex", user.sex).commit();
					pre.edit().putString("mail", user.email).commit();
					pre.edit().remove("usernames").commit();
				}
			}else if(owner.loginResponse.status.code==500){
				Log.v("RESULT",owner.loginResponse.status.message);
			}
			owner.notifyResponse(url, response,listener);
		}catch (JSONException e) {
            e.printStackTrace();
        }
	}
}
