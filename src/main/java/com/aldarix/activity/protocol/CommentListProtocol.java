/*
 * Builds a list of product comments from a response whose status is 200, converting each element
 * of the "show_data" array with ProductComment.fromJson.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ProductComment;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListProtocol extends BaseProtocol {
	public ApiResult status = new ApiResult();
	/**
	 * Raw list of ProductComment objects; parseResponse appends to it and never clears it, so a
	 * reused instance keeps earlier comments.
	 */
	public ArrayList items = new ArrayList();

	@Override
	public void parseResponse(JSONObject rootJson) throws JSONException {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				JSONArray showDataJson = rootJson.optJSONArray("show_data");
				// A missing or non-array "show_data" adds nothing.
				if (showDataJson != null) {
					for (int i = 0; i < showDataJson.length(); i++) {
						ProductComment comment = new ProductComment();
						JSONObject jsonObject = showDataJson.getJSONObject(i);
						comment.fromJson(jsonObject);
						items.add(comment);
					}
				}
			}
		}

	}

}
