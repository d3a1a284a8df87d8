/*
 * Holds a seller id and a mobile advert image, read from "seller_id" and "adv_img_mobile"; missing
 * keys give empty strings.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 商店广告实体类
 */
public class SellerAdvert extends BaseModel {
    public String sellerId;
    public String advertImage;


    public void fromJson(JSONObject json) {
        if( json != null ){
            sellerId = json.optString("seller_id");
            advertImage = json.optString("adv_img_mobile");
        }
    }
}
