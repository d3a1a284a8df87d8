/*
 * Requests a reset code for a mail address and a mobile number; ForgotPasswordCallback stores the
 * parsed reply in sendCodeResponse.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.CodeLookupProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgotPasswordModel extends BaseModel{
	public CodeLookupProtocol sendCodeResponse;
	
	public ForgotPasswordModel(Context context) {
		super(context);
	}
	
	/**
	 * The callback constructor takes mail before mobile, the reverse of this method's parameter
	 * order.
	 */
	public void sendMailCode(final String mobile,final String mail) {
		ForgotPasswordCallback callback=new ForgotPasswordCallback(this, mail, mobile);
		Map<String, String> params = new HashMap<String, String>();
		params.put("mail", mail);
		params.put("mobile", mobile);
		query
		.request(
				String.format("Authentication/ForgotApi/send/alt/json/mail/%s/mobile/%s", mail,mobile),
				JSONObject.class, params, callback);
		query.send(callback);
		
		
	}
	
	
	
}
