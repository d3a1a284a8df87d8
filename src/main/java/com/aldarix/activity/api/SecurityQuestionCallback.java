package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.QuestionProtocol;

import org.json.JSONObject;

class SecurityQuestionCallback extends com.b.b.c<JSONObject>{
	final SecurityQuestionModel questionModel;
	
	 SecurityQuestionCallback(SecurityQuestionModel questionModel) {
		this.questionModel = questionModel;
	}
	
	@Override
	public void a(String url, JSONObject response,	com.b.b.d errorListener) {
		super.a(url, response, errorListener);
		questionModel.onResponse(url,response,errorListener);
		questionModel.questionResponse = new QuestionProtocol();
		try {
			questionModel.questionResponse.parseResponse(response);
			if (questionModel.questionResponse.response.code==200) {
				Log.i("成功",questionModel.questionResponse.response.message);
			} else {
				System.out.println("服务器返回的状态码："+questionModel.questionResponse.response.code);
				Log.i("失败", questionModel.questionResponse.response.message);
			}
			questionModel.notifyResponse(url, response, errorListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
