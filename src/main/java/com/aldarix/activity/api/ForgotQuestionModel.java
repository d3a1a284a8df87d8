/*
 * Starts a lookup for a mobile number. The number is sent both as the user_id parameter and as the
 * last path segment, and a ForgotPasswordHandler receives the same number.
 */
package com.aldarix.activity.api;

import com.calrolin.framework.model.BaseModel;
import android.content.Context;

import com.aldarix.activity.protocol.ProblemFindResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgotQuestionModel extends BaseModel {
	public Context context;
	public ForgotQuestionModel(Context context) {
		super(context);
		this.context = context;
	}

	public ProblemFindResponse response;

	@SuppressWarnings("unchecked")
	public void requestSecurityQuestion(String mobile) {
		// 使用HashMap封装传递给接口的参数
		Map params = new HashMap<>();

		params.put("user_id", mobile);

		// 创建对象的示例
		ForgotPasswordHandler h = new ForgotPasswordHandler(this,mobile);

		// The mobile value is appended without encoding, so a null becomes the text "null" in the
		// path.
		query.request("Authentication/ForgotApi/fquest/alt/json/mobile/" + mobile, JSONObject.class, params, h);
		query.send(h);

	}
}
