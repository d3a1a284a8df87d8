/*
 * Handles a reply for MailModel. It parses the JSON into a new CodeDetailProtocol held in response
 * and calls notifyResponse straight after parsing, before the status is checked. It then logs for
 * code 200 or prints the code otherwise.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.CodeDetailProtocol;

import org.json.JSONObject;

class EmailUpdateCallback extends AjaxCallback<JSONObject>{
	final MailModel emailModel;

	EmailUpdateCallback(MailModel emailModel) {
		this.emailModel = emailModel;
	}

	@Override
	public void callback(String url, JSONObject response,AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		emailModel.onResponse(url, response, errorListener);
		emailModel.response = new CodeDetailProtocol();
		try {
			emailModel.response.parseResponse(response);
			emailModel.notifyResponse(url, response, errorListener);
			if (emailModel.response.status.code == 200) {
				Log.i("UpdateEmailModel", "邮箱修改成功");
			} else {
				System.out.println("服务器返回的状态码是：" + emailModel.response.status.code);
				Log.i("UpdateEmailModel", "邮箱修改失败");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}


	}
}
