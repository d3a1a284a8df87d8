/*
 * Holds one text field read from the JSON key "pbrief". A null object leaves the field as it was,
 * and a missing key gives an empty string.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class BriefInfo extends BaseModel {
	public String pbrief;

	public void parseJson(JSONObject json) {
		if(json != null){
			pbrief = json.optString("pbrief");
		}
	}
}
