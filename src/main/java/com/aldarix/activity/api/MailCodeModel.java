/*
 * Requests a mail verification code, with the caller supplying both the identity and the mail
 * address. The reply goes to MailCodeCallback.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.GetCodeProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MailCodeModel extends BaseModel {
	public GetCodeProtocol response;
	public MailCodeModel(Context context) {
		super(context);
	}
	/**
	 * Uses the same endpoint as MailModel.requestMailCode, which reads identity from preferences
	 * instead.
	 */
	public void sendMailCode(String identity,String mail)	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("identity", identity);
		map.put("mail", mail);
		MailCodeCallback callback = new MailCodeCallback(this);
		query.request("PersonCenter/SetmailApi/getmailcode/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}
	

}
