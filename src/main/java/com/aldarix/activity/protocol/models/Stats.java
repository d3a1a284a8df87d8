/*
 * An upload result that keeps only the reply's "id" ("" when absent); a null object leaves id
 * unchanged.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 上传结果实体类
 */
public class Stats extends BaseModel {
    public String id;


    public void fromJson(JSONObject json) {
        if( json != null ){
            id = json.optString("id");
        }
    }
}
