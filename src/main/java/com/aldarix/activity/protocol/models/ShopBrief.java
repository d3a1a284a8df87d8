/*
 * Holds a shop's short description, read from the JSON key "b_breif" exactly as it is spelled.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 商家简介
 */
public class ShopBrief extends BaseModel {
    public String brief;


    public void fromJson(JSONObject json) {
        if( json != null ){
            brief = json.optString("b_breif");
            
        }
    }
}
