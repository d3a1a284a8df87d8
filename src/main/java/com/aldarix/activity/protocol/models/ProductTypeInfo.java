/*
 * Fills a product type's identity, name and mobile logo from the keys "identity", "ptype_name" and
 * "ptype_logo_mobile". Null input changes nothing, and a missing key gives an empty string.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class ProductTypeInfo extends BaseModel {

	public String identity;
	public String ptypeName;
	public String ptypeLogoMobile;

	public void parseJson(JSONObject json) {
		if(json != null){
			identity = json.optString("identity");
			ptypeName = json.optString("ptype_name");
			ptypeLogoMobile = json.optString("ptype_logo_mobile");
		}
	}

	
	
}
