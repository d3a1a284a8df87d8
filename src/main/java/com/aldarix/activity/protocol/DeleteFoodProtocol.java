package com.aldarix.activity.protocol;

import android.util.Log;

import com.aldarix.activity.protocol.models.ResponseStatus;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

/**
 * Only the status is read; a delete carries no payload.
 */
public class DeleteFoodProtocol extends BaseProtocol {

	public ResponseStatus response = new ResponseStatus();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			response.fromJson(rootJson);
			if (response.status == 200) {
				Log.i("DelteFoodResponse", "成功");
			}
		}
	}
}
