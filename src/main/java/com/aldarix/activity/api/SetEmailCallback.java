package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.SetEmailResponse;

import org.json.JSONObject;

/**
 * 设置邮箱回调接口
 * 
 * 
 */
class SetEmailCallback extends AjaxCallback {

	/**
	 * 拥有者
	 */
	final SetEmailModel owner;

	SetEmailCallback(SetEmailModel owner) {
		this.owner = owner;
	}

	@Override
	public void callback(String url, Object object,
			AjaxStatus responseListener) {
		this.callback(url, (JSONObject) object, responseListener);
	}

	/**
	 * Listeners are notified for every code, and onResponse runs after that notification.
	 * Every exception is caught, so a reply that fails to parse notifies no one.
	 */
	public void callback(String url, JSONObject response, AjaxStatus listener) {
		super.callback(url, response, listener);
		
		owner.emailResponse = new SetEmailResponse();
		try {
			owner.emailResponse.fromJson(response);
			owner.notifyResponse(url, response,listener);
			if(owner.emailResponse.status.code==200){
				Log.i("SetEmailModel","邮箱设置成功");
			}else{
				System.out.println("后台返回的状态码："+owner.emailResponse.status.code);
				Log.i("SetEmailModel","邮箱设置失败");
			}
			owner.onResponse(url, response, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
