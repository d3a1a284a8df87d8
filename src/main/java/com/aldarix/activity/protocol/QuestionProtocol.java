package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.QUESTION;
import com.aldarix.activity.protocol.models.ResponseStatus;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

/**
 * Fills the question from "show_data" on status 200; a missing payload reaches fromJson as null.
 */
public class QuestionProtocol extends BaseProtocol {
	public ResponseStatus response = new ResponseStatus();
	public QUESTION question = new QUESTION();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			response.fromJson(rootJson);
			if (response.status == 200) {
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				question.fromJson(showDataJson);
			}
		}
	}
}
