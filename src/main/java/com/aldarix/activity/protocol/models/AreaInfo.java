/*
 * Reads an area's id and name from the JSON keys "areaID" and "area"; a missing key leaves an
 * empty string.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 地区信息实体类
 */
public class AreaInfo extends BaseModel {
    public String areaName;
    public String areaId;


    public void fromJson(JSONObject json) {
        if( json != null ){
            areaId = json.optString("areaID");
            areaName = json.optString("area");
        }
    }
}
