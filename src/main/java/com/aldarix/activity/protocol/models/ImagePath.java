/*
 * Holds one image path taken from the JSON key "imgpath"; a null object leaves it null.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 图片路径实体类
 */
public class ImagePath extends BaseModel {
    public String imagePath;


    public void fromJson(JSONObject json) {
        if( json != null ){
             imagePath = json.optString("imgpath");

        }
    }
}
