/*
 * Reads a province id and name from JSON. The id comes from the key "provinceID", spelled with
 * that capitalisation.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class ProvinceInfo extends BaseModel {
	public String  provinceId;
	public String  province;

	public void parseJson(JSONObject json) {
		if(json != null){
			provinceId = json.optString("provinceID");
			province = json.optString("province");
		}
	}
}
