package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ADDRESS;
import com.aldarix.activity.protocol.models.ResponseStatus;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

/**
 * Fills the address from "show_data" on status 200; a missing payload is passed to fromJson as
 * null.
 */
public class AddressProtocol extends BaseProtocol {
	public ResponseStatus response = new ResponseStatus();
	public ADDRESS address = new ADDRESS();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			response.fromJson(rootJson);
			if (response.status == 200) {
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				address.fromJson(showDataJson);
			}
		}
	}
}
