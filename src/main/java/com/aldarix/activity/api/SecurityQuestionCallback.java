/*
 * Handles the security question reply for SecurityQuestionModel. It parses the JSON into a new
 * QuestionProtocol held in questionResponse and logs the server message under one of two tags,
 * depending on whether the code is 200. When the code is not 200 it also prints the code, then
 * calls notifyResponse.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.QuestionProtocol;

import org.json.JSONObject;

class SecurityQuestionCallback extends AjaxCallback<JSONObject>{
	final SecurityQuestionModel questionModel;
	
	 SecurityQuestionCallback(SecurityQuestionModel questionModel) {
		this.questionModel = questionModel;
	}
	
	@Override
	public void callback(String url, JSONObject response,	AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		questionModel.onResponse(url,response,errorListener);
		questionModel.questionResponse = new QuestionProtocol();
		// Every Exception is caught, so any failure before the end skips notifyResponse.
		try {
			questionModel.questionResponse.parseResponse(response);
			if (questionModel.questionResponse.status.code==200) {
				Log.i("成功",questionModel.questionResponse.status.message);
			} else {
				System.out.println("服务器返回的状态码："+questionModel.questionResponse.status.code);
				Log.i("失败", questionModel.questionResponse.status.message);
			}
			questionModel.notifyResponse(url, response, errorListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
