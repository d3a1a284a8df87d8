/*
 * Processes the reply to the mail code check for CheckMailCodeModel. After onResponse, it parses
 * the JSON into a new VerifyCodeResponse kept in checkCodeResponse, logs whether status 200 came
 * back, and calls notifyResponse.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.VerifyCodeResponse;

import org.json.JSONObject;

class CheckMailCodeCallback extends AjaxCallback<JSONObject>{
	final CheckMailCodeModel mailCodeModel;

	CheckMailCodeCallback(CheckMailCodeModel mailCodeModel) {
		this.mailCodeModel = mailCodeModel;
	}

	@Override
	public void callback(String url, JSONObject response,AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		mailCodeModel.onResponse(url, response, errorListener);
		mailCodeModel.checkCodeResponse = new VerifyCodeResponse();
		// Any Exception is caught here, not only JSON errors, so a failure while parsing or
		// logging skips notifyResponse.
		try {
			mailCodeModel.checkCodeResponse.fromJson(response);
			if (mailCodeModel.checkCodeResponse.status.code == 200) {
				Log.i("UpdateEmailModel", "验证码验证成功");
			} else {
				System.out.println("服务器返回的状态码是：" + mailCodeModel.checkCodeResponse.status.code);
				Log.i("UpdateEmailModel", "验证码验证失败");
			}
			mailCodeModel.notifyResponse(url, response, errorListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
