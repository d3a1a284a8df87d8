/*
 * Holds one product in a list as parsed from JSON; the level and counts stay text, while stock is
 * an int.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 商品列表项实体类
 */
public class ProductListItem extends BaseModel {
    public String identity;
    public String formatImage;
    public String productName;
    public String brandName;
    public String productFormat;
    public String commentCount;
    public String salesCount;
    public String price;
    public String level;
    public String sellerId;
    public int stock;


    public void fromJson(JSONObject json) {
        if( json != null ){
            identity = json.optString("identity");
            formatImage = json.optString("format_img");
            productName = json.optString("p_name");
            brandName = json.optString("p_brandname");
            productFormat = json.optString("p_format");
            commentCount = json.optString("comment_num");
            salesCount = json.optString("p_salednum");
            price = json.optString("price");
            // Unlike in CartProduct, p_level is kept as a string here, so the same key yields
            // different types in the two models.
            level = json.optString("p_level");
            formatImage = json.optString("format_img");
            sellerId = json.optString("seller_id");
            // optInt gives 0 when p_num is missing or not numeric.
            stock = json.optInt("p_num");
        }
    }
}
