/*
 * Reads a code detail response: the status comes from the root object, and the "show_data" object
 * fills code only when that status equals 200.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.Code;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import org.json.JSONObject;

public class CodeDetailProtocol extends BaseProtocol {

	public ApiResult status = new ApiResult();
	public Code code = new Code();

	@Override
	public void parseResponse(JSONObject rootJson) {
		if (rootJson != null) {
			status.fromJson(rootJson);

			// Any other status leaves code at its defaults.
			if (status.status == 200) {
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				code.fromJson(showDataJson);
			}
		}
	}
}
