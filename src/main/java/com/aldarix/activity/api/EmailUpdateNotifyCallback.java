package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.CodeDetailProtocol;

import org.json.JSONObject;

class EmailUpdateNotifyCallback extends com.b.b.c<JSONObject>{
	final MailModel emailModel;

	EmailUpdateNotifyCallback(MailModel emailModel) {
		this.emailModel = emailModel;
	}

	@Override
	public void a(String url, JSONObject response,com.b.b.d errorListener) {
		super.a(url, response, errorListener);
		emailModel.onResponse(url, response, errorListener);
		emailModel.response = new CodeDetailProtocol();
		try {
			emailModel.response.parseResponse(response);
			if (emailModel.response.response.code == 200) {
				emailModel.notifyResponse(url, response, errorListener);
				Log.i("UpdateEmailModel", "邮箱修改成功");
			} else {
				System.out.println("服务器返回的状态码是：" + emailModel.response.response.code);
				Log.i("UpdateEmailModel", "邮箱修改失败");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}



	}
}
