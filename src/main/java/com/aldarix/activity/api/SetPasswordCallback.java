/*
 * Handles the reply to SetPasswordModel.changePassword: the JSON is parsed into a new
 * SetPasswordResponse on the model, the result is logged under the model's tag, and listeners are
 * notified for any status code.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.SetPasswordResponse;

import org.json.JSONObject;

/**
 * 设置登入密码回调
 * 
 * 
 */
class SetPasswordCallback extends AjaxCallback {

	/**
	 * 拥有者
	 */
	final SetPasswordModel owner;

	SetPasswordCallback(SetPasswordModel owner) {
		this.owner = owner;
	}

	@Override
	public void callback(String url, Object object,
			AjaxStatus responseListener) {
		this.callback(url, (JSONObject) object, responseListener);
	}

	public void callback(String url, JSONObject response, AjaxStatus listener) {
		super.callback(url, response, listener);
		
		owner.onResponse(url, response, listener);
		owner.passwordResponse = new SetPasswordResponse();
		// Any exception, not only a JSONException, is caught here, so a failed parse never reaches
		// listeners.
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
