/*
 * Handles the send-code reply of ForgotPasswordModel. It keeps the mail and mobile given when the
 * request was built and parses the reply into a new CodeLookupProtocol held in sendCodeResponse.
 * On status 200 it writes those two values into that response's data, then calls notifyResponse
 * unless parsing threw.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.CodeLookupProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotPasswordCallback extends AjaxCallback<JSONObject>{
	final ForgotPasswordModel forgotModel;
	private final String mail;
	private final String mobile;

	ForgotPasswordCallback(ForgotPasswordModel forgotModel, String mail, String mobile)
	{
		this.forgotModel = forgotModel;
		this.mail = mail;
		this.mobile = mobile;
	}

	@Override
	public void callback(String url, JSONObject response,AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		forgotModel.onResponse(url,response,errorListener);
		forgotModel.sendCodeResponse = new CodeLookupProtocol();
		try {
			forgotModel.sendCodeResponse.parseResponse(response);
			if (forgotModel.sendCodeResponse.status.code==200) {
				// remember where the code was sent
				forgotModel.sendCodeResponse.data.email=mail;
				forgotModel.sendCodeResponse.data.mobile=mobile;
			}else if (forgotModel.sendCodeResponse.status.code==500) {
				Log.v("RESULT", forgotModel.sendCodeResponse.status.message);
			}
			forgotModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
