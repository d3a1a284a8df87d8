/*
 * Collects footprint records: after the status is read, a 200 response has each element of the
 * "show_data" array parsed into a FoodPrint and appended in order.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.FoodPrint;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootprintListProtocol extends BaseProtocol {

	public ApiResult status = new ApiResult();
	/**
	 * Grows across calls and is never cleared here.
	 */
	public ArrayList footprints = new ArrayList();

	@Override
	public void parseResponse(JSONObject rootJson) throws JSONException {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				JSONArray showDataJson = rootJson.optJSONArray("show_data");
				if (showDataJson != null) {
					for (int i = 0; i < showDataJson.length(); i++) {
						// A non-object element throws JSONException, and the footprints added
						// before it stay in the list.
						JSONObject obj = showDataJson.getJSONObject(i);
						FoodPrint item = new FoodPrint();
						item.fromJson(obj);
						footprints.add(item);
					}
				}
			}
		}
	}
}
