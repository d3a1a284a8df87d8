/*
 * Carries version data read from a JSON object, mapping the server's short keys, such as v_name,
 * v_busname, v_path and setup_date, onto readable fields.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 版本实体类
 */
public class AppVersion extends BaseModel {
    public String identity;
    public String versionId;
    public String versionName;
    public String businessName;
    public String downloadPath;
    public String setupDate;

    public void fromJson(JSONObject json) {
        // A null object changes nothing; a missing key gives an empty string through optString,
        // never null.
        if( json != null ){
            identity = json.optString("identity");
            versionId = json.optString("versionId");
            versionName = json.optString("v_name");
            businessName = json.optString("v_busname");
            downloadPath = json.optString("v_path");
            setupDate = json.optString("setup_date");
        }
    }
}
