/*
 * Holds one product comment parsed from JSON; every value, including the rating level and the
 * date, is kept as text.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 评论实体类
 */
public class ProductComment extends BaseModel {
    public String identity;
    public String orderId;
    public String productId;
    public String userName;
    public String date;
    public String level;
    public String content;
    public String blueprint;
    public String printStatus;

    public void fromJson(JSONObject json) {
        // The content, date and level keys carry a com_ prefix. Missing keys leave empty strings,
        // and a null object leaves every field as it was.
        if( json != null ){
            identity = json.optString("identity");
            userName = json.optString("username");
            productId = json.optString("p_id");
            orderId = json.optString("order_id");
            content = json.optString("com_content");
            date = json.optString("com_date");
            blueprint = json.optString("blueprint");
            printStatus = json.optString("print_status");
            level = json.optString("com_level");
        }
    }
}
