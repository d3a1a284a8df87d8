/*
 * Holds one product thumbnail: its own identity, the product id from "p_id" and the image path
 * from "format_img", each an empty string when its key is missing.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 商品缩略图实体类
 */
public class ProductThumb extends BaseModel {
    public String identity;
    public String productId;
    public String formatImage;


    public void fromJson(JSONObject json) {
        if( json != null ){
            identity = json.optString("identity");
            productId = json.optString("p_id");
            formatImage = json.optString("format_img");

        }
    }
}
