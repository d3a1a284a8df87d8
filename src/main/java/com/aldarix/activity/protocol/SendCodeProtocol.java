package com.aldarix.activity.protocol;

import android.util.Log;

import com.aldarix.activity.protocol.models.CodeVerification;
import com.aldarix.activity.protocol.models.ResponseStatus;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

/**
 * Parses a code-verification reply; the payload is read only when the status is 200.
 */
public class SendCodeProtocol extends BaseProtocol{

	public ResponseStatus response = new ResponseStatus();
	public CodeVerification codeVerification = new CodeVerification();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			response.fromJson(rootJson);
			if (response.status == 200) {
				Log.i("CodeVerificationResponse", "条码发送成功");
				// A missing or non-object "show_data" reaches fromJson as null; any other status
				// leaves codeVerification at its defaults.
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				codeVerification.fromJson(showDataJson);
			}
		}
	}
}
