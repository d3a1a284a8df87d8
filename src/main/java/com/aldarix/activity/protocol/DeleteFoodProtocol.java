/*
 * Reads only the status of a delete response; a 200 status also writes a fixed info-level log
 * entry, and no other data is kept.
 */
package com.aldarix.activity.protocol;

import android.util.Log;

import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

public class DeleteFoodProtocol extends BaseProtocol {

	public ApiResult status = new ApiResult();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				Log.i("DelteFoodResponse", "成功");
			}
		}
	}
}
