package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.SetEmailResponse;

import org.json.JSONObject;

/**
 * 设置邮箱回调接口
 * 
 * 
 */
class SetEmailCallback extends com.b.b.c {

	/**
	 * 拥有者
	 */
	final SetEmailModel owner;

	SetEmailCallback(SetEmailModel owner) {
		this.owner = owner;
	}

	@Override
	public void a(String url, Object object,
			com.b.b.d responseListener) {
		this.a(url, (JSONObject) object, responseListener);
	}

	/**
	 * Listeners are notified only on code 200, and handleResponse runs after that notification.
	 * Every exception is caught, so a reply that fails to parse notifies no one.
	 */
	public void a(String url, JSONObject response, com.b.b.d listener) {
		super.a(url, response, listener);
		
		owner.emailResponse = new SetEmailResponse();
		try {
			owner.emailResponse.fromJson(response);
			if(owner.emailResponse.status.code==200){
				owner.notifyResponse(url, response,listener);
				Log.i("SetEmailModel","邮箱设置成功");
			}else{
				System.out.println("后台返回的状态码："+owner.emailResponse.status.code);
				Log.i("SetEmailModel","邮箱设置失败");
			}
			owner.handleResponse(url, response, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
