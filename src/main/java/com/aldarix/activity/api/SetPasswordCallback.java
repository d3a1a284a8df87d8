package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.SetPasswordResponse;

import org.json.JSONObject;

/**
 * 设置登入密码回调
 * 
 * 
 */
class SetPasswordCallback extends com.b.b.c {

	/**
	 * 拥有者
	 */
	final SetPasswordModel owner;

	SetPasswordCallback(SetPasswordModel owner) {
		this.owner = owner;
	}

	@Override
	public void a(String url, Object object,
			com.b.b.d responseListener) {
		this.a(url, (JSONObject) object, responseListener);
	}

	/**
	 * Listeners are notified for every status code; the code is only logged. Any exception during
	 * parsing is caught, and then no notification is sent.
	 */
	public void a(String url, JSONObject response, com.b.b.d listener) {
		super.a(url, response, listener);
		
		owner.handleResponse(url, response, listener);
		owner.passwordResponse = new SetPasswordResponse();
		try {
			owner.passwordResponse.fromJson(response);
			if(owner.passwordResponse.status.code==200){
				Log.i(owner.tag,"设置成功");
				
			}else{
				Log.i(owner.tag,"设置失败");
				System.out.println("服务器返回的状态是："+owner.passwordResponse.status.code);
			}
			owner.notifyResponse(url, response,listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
