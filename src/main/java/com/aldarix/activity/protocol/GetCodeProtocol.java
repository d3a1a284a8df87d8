/*
 * Parses a code request response: the status is read from the root, and on 200 it writes an
 * info-level log entry and fills data from the "show_data" object.
 */
package com.aldarix.activity.protocol;

import android.util.Log;

import com.aldarix.activity.protocol.models.Code;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

public class GetCodeProtocol extends BaseProtocol {

	public ApiResult status = new ApiResult();
	public Code data = new Code();
	
	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				Log.i("CodeResponse", "获取验证码成功");
				// This is null when "show_data" is absent or not an object.
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				data.fromJson(showDataJson);
			}
		}
	}
}
