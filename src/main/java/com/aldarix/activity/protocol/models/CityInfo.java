/*
 * Reads a city's id and name from the JSON keys "cityID" and "city"; fromJson never sets code.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 城市信息实体类
 */
public class CityInfo extends BaseModel {
    public String cityName;
    public String cityId;
    public String code;


    public void fromJson(JSONObject json) {
        if( json != null ){
            cityId = json.optString("cityID");
            cityName = json.optString("city");
        }
    }
}
