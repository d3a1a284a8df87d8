package com.aldarix.activity.protocol;

import android.util.Log;

import com.aldarix.activity.protocol.models.CodeVerification;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

/**
 * Parses a code-verification reply; the payload is read only when the status is 200.
 */
public class SendCodeProtocol extends BaseProtocol{

	public ApiResult status = new ApiResult();
	public CodeVerification verification = new CodeVerification();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				Log.i("CodeVerificationResponse", "条码发送成功");
				// A missing or non-object "show_data" reaches fromJson as null; any other status
				// leaves verification at its defaults.
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				verification.fromJson(showDataJson);
			}
		}
	}
}
