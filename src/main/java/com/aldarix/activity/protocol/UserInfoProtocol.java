package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.POSTUSERS;
import com.aldarix.activity.protocol.models.ResponseStatus;
import com.aldarix.activity.protocol.models.UserSession;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

/**
 * Parses a user-info reply into the shared session singleton as well as into a fresh user object.
 */
public class UserInfoProtocol extends BaseProtocol {
	public ResponseStatus response = new ResponseStatus();
	public UserSession session = UserSession.getInstance();
	public POSTUSERS user = new POSTUSERS();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			response.fromJson(rootJson);
			if (response.status == 200) {
				// The session reads from the root object, not "show_data", and only on status 200.
				session.fromJson(rootJson);
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				user.fromJson(showDataJson);
			}
		}
	}

}
