/*
 * Parses a question response: the status comes from the root object, and only when it is 200 is
 * the "show_data" object handed to question's fromJson.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.QUESTION;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

public class QuestionProtocol extends BaseProtocol {
	public ApiResult status = new ApiResult();
	public QUESTION question = new QUESTION();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				question.fromJson(showDataJson);
			}
		}
	}
}
