package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.VerifyCodeResponse;

import org.json.JSONObject;

class CheckMailCodeCallback extends com.b.b.c<JSONObject>{
	final CheckMailCodeModel mailCodeModel;

	CheckMailCodeCallback(CheckMailCodeModel mailCodeModel) {
		this.mailCodeModel = mailCodeModel;
	}

	@Override
	public void a(String url, JSONObject response,com.b.b.d errorListener) {
		super.a(url, response, errorListener);
		mailCodeModel.onResponse(url, response, errorListener);
		mailCodeModel.checkCodeResponse = new VerifyCodeResponse();
		try {
			mailCodeModel.checkCodeResponse.parseResponse(response);
			if (mailCodeModel.checkCodeResponse.response.code == 200) {
				Log.i("UpdateEmailModel", "验证码验证成功");
			} else {
				System.out.println("服务器返回的状态码是：" + mailCodeModel.checkCodeResponse.response.code);
				Log.i("UpdateEmailModel", "验证码验证失败");
			}
			mailCodeModel.notifyResponse(url, response, errorListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
