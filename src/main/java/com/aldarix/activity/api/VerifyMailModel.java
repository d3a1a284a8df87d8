/*
 * Sends a mail verification request with the code and ctoken, both in the URL path and as
 * parameters. The parsed reply is exposed in response after VerifyMailCallback runs.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.VerifyCodeResponse;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 邮箱修改
 *
 */
public class VerifyMailModel  extends BaseModel {

	/**
	 * Replaced by a new VerifyCodeResponse on each reply, so it holds only the latest result.
	 */
	public VerifyCodeResponse response;

	public VerifyMailModel(Context context) {
		super(context);
		
	}
	
	/**
	 * 验证邮箱验证码
	 * @param code
	 * @param ctoken
	 */
	public void verifyMailCode(String code, String ctoken)
	{
		Map<String, String> args = new HashMap<String, String>();
		args.put("code", code);
		args.put("ctoken", ctoken);
		VerifyMailCallback cb = new VerifyMailCallback(this);
		query.request("PersonCenter/SetmailApi/checkmailcode/alt/json/code/" + code + "/ctoken/" + ctoken,  JSONObject.class, args, cb);
		query.send(cb);
	}
}
