/*
 * Turns a status-checked response into a list of area records, reading "show_data" as an array
 * only when the status is 200.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.AreaInfo;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects "show_data" entries as AreaInfo; the list only grows, so a reused instance keeps
 * earlier records.
 */
public class AreaListProtocol extends BaseProtocol {

	public ApiResult status = new ApiResult();
	/**
	 * Raw list that holds AreaInfo objects in response order.
	 */
	public ArrayList areas = new ArrayList();

	@Override
	public void parseResponse(JSONObject rootJson) throws JSONException {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				JSONArray showDataJson = rootJson.optJSONArray("show_data");
				// A missing or non-array "show_data" leaves the list untouched instead of failing.
				if (showDataJson != null) {
					for (int i = 0; i < showDataJson.length(); i++) {
						// A non-object element throws JSONException, but the items added before it
						// stay in the list.
						JSONObject obj = showDataJson.getJSONObject(i);
						AreaInfo item = new AreaInfo();
						item.fromJson(obj);
						areas.add(item);
					}
				}
			}
		}
	}
}
