package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.OrderItem;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects "show_data" entries as OrderItem; the list only grows across calls.
 */
public class OrderListProtocol extends BaseProtocol {

	public ApiResult status = new ApiResult();
	/**
	 * Raw type holding OrderItem. With one instance across calls, later pages follow earlier ones.
	 */
	public ArrayList orders = new ArrayList();

	@Override
	public void parseResponse(JSONObject rootJson) throws JSONException {
		if (rootJson != null) {
			status.fromJson(rootJson);
			// Other codes leave orders as it was, with only status updated.
			if (status.status == 200) {
				// A missing or non-array "show_data" leaves the list empty.
				JSONArray showDataJson = rootJson.optJSONArray("show_data");
				if (showDataJson != null) {
					for (int i = 0; i < showDataJson.length(); i++) {
						OrderItem item = new OrderItem();
						// A non-object element throws JSONException after earlier orders were
						// added.
						JSONObject jsonObject = showDataJson.getJSONObject(i);
						item.fromJson(jsonObject);
						orders.add(item);
					}
				}
			}
		}
	}
}
