/*
 * Holds one product line of a shopping cart as parsed from JSON, with most values kept as text
 * except stock and sales, which are ints.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 购物车子项实体类
 */
public class CartItem extends BaseModel {
    public String identity;     //商品唯一标识
    public String quantity;     //购物车中商品数量
    public String addDate;      //商品加入购物车时间
    public String formatImage;  //商品图片地址
    public String sellerId;     //商品卖家id
    public String productName;  //商品名称
    public String price;        //商品价格
    public String productFormat;//商品规格
    public int stock;           //库存
    public int salesCount;      //销量
    public String serviceArea;  //服务范围
    public String fare;         //运费
    /**
     * fromJson never touches this flag; it starts false for each new item and is changed only by
     * whoever holds the object.
     */
    public Boolean selected = false; //virtual


    public void fromJson(JSONObject json) {
        if( json != null ){
            identity = json.optString("identity");
            formatImage = json.optString("format_img");
            sellerId = json.optString("seller_id");
            productName = json.optString("p_name");
            quantity = json.optString("num");
            addDate = json.optString("add_date");
            price = json.optString("price");
            productFormat = json.optString("p_format");
            fare = json.optString("fare");
            // optInt gives 0 when p_num or p_salednum is missing or not numeric, so zero stock and
            // an absent key look the same.
            stock = json.optInt("p_num");
            salesCount = json.optInt("p_salednum");
            serviceArea = json.optString("service_area");
        }
    }
}
