package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ShopBrief;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

/**
 * Fills the shop brief from "show_data" only when the status is 200; otherwise it keeps its
 * defaults.
 */
public class ShopBriefProtocol extends BaseProtocol {

	public ApiResult status = new ApiResult();
	/**
	 * Never null; with a non-200 status it keeps whatever ShopBrief starts with.
	 */
	public ShopBrief detail = new ShopBrief();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				// A missing "show_data" is passed on as null.
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				detail.fromJson(showDataJson);
			}
		}
	}
}
