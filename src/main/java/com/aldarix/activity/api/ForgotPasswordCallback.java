package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.CodeLookupProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotPasswordCallback extends com.b.b.c<JSONObject>{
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
	public void a(String url, JSONObject response,com.b.b.d errorListener) {
		super.a(url, response, errorListener);
		forgotModel.onResponse(url,response,errorListener);
		forgotModel.sendCodeResponse = new CodeLookupProtocol();
		try {
			forgotModel.sendCodeResponse.parseResponse(response);
			if (forgotModel.sendCodeResponse.response.code==200) {
				// remember where the code was sent
				forgotModel.sendCodeResponse.code.mail=mail;
				forgotModel.sendCodeResponse.code.mobile=mobile;
			}else if (forgotModel.sendCodeResponse.response.code==500) {
				Log.v("RESULT", forgotModel.sendCodeResponse.response.message);
			}
			forgotModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
