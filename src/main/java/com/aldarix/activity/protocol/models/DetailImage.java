/*
 * Holds one product detail image path read from the JSON key "pdetail_img", empty when that key is
 * missing.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 商品详细缩略图实体类
 */
public class DetailImage extends BaseModel {
    public String detailImage;


    public void fromJson(JSONObject json) {
        if( json != null ){
            detailImage = json.optString("pdetail_img");
            
        }
    }
}
