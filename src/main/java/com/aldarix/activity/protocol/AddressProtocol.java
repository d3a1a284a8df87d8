/*
 * Parses an address response: the status is read from the root first, and only a status of 200
 * passes the "show_data" object, or null if it is absent, to data's fromJson.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ADDRESS;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

public class AddressProtocol extends BaseProtocol {
	public ApiResult status = new ApiResult();
	public ADDRESS data = new ADDRESS();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				data.fromJson(showDataJson);
			}
		}
	}
}
