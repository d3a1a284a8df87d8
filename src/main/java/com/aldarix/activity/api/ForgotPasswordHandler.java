/*
 * Handles the reply to a lookup started by ForgotQuestionModel. The JSON fills a new
 * ProblemFindResponse through fromJson. On code 200, the ID given at construction is saved under
 * "usernames" in the user preferences and the "username" entry is removed. The model is then
 * notified.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.content.SharedPreferences;
import android.util.Log;

import com.aldarix.activity.protocol.ProblemFindResponse;
import com.aldarix.app.ChildApp;

import org.json.JSONObject;

class ForgotPasswordHandler extends AjaxCallback {
	final ForgotQuestionModel model;
	/**
	 * Kept from the request so the success path stores the same ID that was sent.
	 */
	private final String userId;

	ForgotPasswordHandler(ForgotQuestionModel m,String userId) {
		model = m;
		this.userId = userId;
	}

	@Override
	public void callback(String url, Object response,
			AjaxStatus complete) {
		callback(url, (JSONObject) response, complete);
	}

	public void callback(String url, JSONObject response,
			AjaxStatus complete) {
		super.callback(url, response, complete);

		model.onResponse(url, response, complete);
		model.response = new ProblemFindResponse();
		try {
			model.response.fromJson(response);

			if (model.response.status.code == 200) {
				// 保存用户ID
				SharedPreferences preferences = ChildApp.getUserPreferences(this.model.context);
				preferences.edit().putString("usernames", userId).commit();
				preferences.edit().remove("username").commit();
				Log.i("成功",model.response.status.message);
			} else {
				System.out.println("服务器返回的状态码：" + model.response.status.code);
				Log.i("失败",model.response.status.message);
			}

			model.notifyResponse(url, response, complete);

		} catch (Exception e) {
			// Because Exception is caught rather than only JSONException, any failure while
			// parsing or saving also skips notifyResponse.
			e.printStackTrace();
		}
	}
}
