/*
 * Parses one cart product entry from JSON; most values stay text, while the rating level and stock
 * come in as ints.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 购物车项实体类
 */
public class CartProduct extends BaseModel {
    public String identity;        //商品唯一标识
    public String formatImage;
    public String productName;     //商品名称
    public String brandName;       //品牌名
    public String price;           //价格信息
    public int level;              //评级
    public String productFormat;   //商品规格
    public int stock;              //库存
    /**
     * Sales and comment counts keep the server's text, so they must be parsed before any
     * arithmetic.
     */
    public String salesCount;      //销量
    public String commentCount;   //评论数量
    public String sellerId;        //商户id
    public String cartNum;         //购买数量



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
            cartNum = json.optString("cartnum");
            sellerId = json.optString("seller_id");
            // For p_num and p_level, optInt yields 0 when the key is absent or not numeric, and a
            // numeric string such as "12" becomes 12.
            stock = json.optInt("p_num");
            level = json.optInt("p_level");
        }
    }
}
