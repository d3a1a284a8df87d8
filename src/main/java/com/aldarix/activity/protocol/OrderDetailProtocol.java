/*
 * Fills an order detail model from a response: the root supplies the status, and only a 200 status
 * logs a message and passes "show_data" to data.
 */
package com.aldarix.activity.protocol;

import android.util.Log;

import com.aldarix.activity.protocol.models.OrderDetail;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

public class OrderDetailProtocol extends BaseProtocol {

	public ApiResult status = new ApiResult();
	public OrderDetail data = new OrderDetail();
	
	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			status.fromJson(rootJson);

			// Any other status leaves data untouched.
			if (status.status == 200) {
				Log.i("TAG", "成功");
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				data.fromJson(showDataJson);
			}
		}
	}
}
