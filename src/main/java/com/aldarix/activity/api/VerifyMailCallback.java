/*
 * Parses the mail-code verification reply into a new VerifyCodeResponse on the owning
 * VerifyMailModel. It logs whether the status was 200, then notifies the model in either case.
 */
package com.aldarix.activity.api;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.VerifyCodeResponse;

import org.json.JSONObject;

class VerifyMailCallback extends AjaxCallback {

	final VerifyMailModel owner;

	VerifyMailCallback(VerifyMailModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
		owner.response = new VerifyCodeResponse();
		
		// An exception during parsing is caught and printed, so notifyResponse is not reached.
		try {
			owner.response.fromJson(json);//解析JSON数据
			int status = owner.response.status.status;
			if(status==200){
				Log.i("UpdateEmailModel", "邮箱修改成功");
			}
			else{
				// A non-200 status is also printed to standard output with its value, before the
				// failure log.
				System.out.println("服务器返回的状态码是：" + status);
				Log.i("UpdateEmailModel", "邮箱修改失败");
			}
			owner.notifyResponse(url, json, listener);//调用回调函数
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
