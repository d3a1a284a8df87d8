/*
 * Reads a user info response: on status 200 it updates the session object from the whole root and
 * the user model from "show_data".
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.POSTUSERS;
import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.UserToken;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

public class UserInfoProtocol extends BaseProtocol {
	public ApiResult status = new ApiResult();
	/**
	 * Set from UserToken.getInstance() when the protocol is built; session.fromJson later writes
	 * into that same object.
	 */
	public UserToken session = UserToken.getInstance();
	public POSTUSERS user = new POSTUSERS();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				// The session reads the full root object, not "show_data".
				session.fromJson(rootJson);
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				user.fromJson(showDataJson);
			}
		}
	}

}
