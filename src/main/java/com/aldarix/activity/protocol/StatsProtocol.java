package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ResponseStatus;
import com.aldarix.activity.protocol.models.Stats;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

/**
 * Fills the stats from "show_data" on status 200; a missing payload reaches fromJson as null.
 */
public class StatsProtocol extends BaseProtocol {
	public ResponseStatus response = new ResponseStatus();
	public Stats stats = new Stats();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			response.fromJson(rootJson);
			if (response.status == 200) {
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				stats.fromJson(showDataJson);
			}
		}
	}
}
