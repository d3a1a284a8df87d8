package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ItemDetail;
import com.aldarix.activity.protocol.models.ResponseStatus;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

/**
 * Fills the item detail from "show_data" only when the status is 200; otherwise it keeps its
 * defaults.
 */
public class ItemDetailProtocol extends BaseProtocol {

	public ResponseStatus response = new ResponseStatus();
	public ItemDetail detail = new ItemDetail();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			response.fromJson(rootJson);
			if (response.status == 200) {
				// A missing "show_data" is passed on as null.
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				detail.fromJson(showDataJson);
			}
		}
	}
}
