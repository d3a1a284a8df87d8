/*
 * Models one entry of an order list as parsed from the server's JSON, including the refund,
 * complaint and tracking fields. fromJson fills every field as text, and statusText turns
 * orderStatus into a display label. The class is Serializable, and all of its fields are Strings.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 订单项实体类
 */
public class OrderItem extends BaseModel implements Serializable{
    public String identity;
    public String productId;
    public String orderStatus;
    public String productName;
    public String formatImage;
    public String price;
    public String buyNum;
    public String payAmount;
    public String waybillCode;  //运单号
    public String courier;      //快递
    public String sellerId;     //商户id
    public String days;
    public String payOrderCode;  //订单编号
    public String orderCode;     //订单号
    public String noRefundReason;   //未通过退款原因
    public String complains;    //是否申请投诉


    /**
     * Matches codes "1" to "15" by exact string comparison; for example, "3" gives 待收货 and "15"
     * gives 已退货. The labels for "7" and "9" differ from OrderDetail.statusText, so the two methods
     * are not interchangeable. Unmatched text returns the empty string, and null throws
     * NullPointerException.
     */
    public String statusText(String number){
        String status = "";

        if( number.equals("1") ){
            status = "待付款";
        }else if( number.equals("2") ){
            status = "待发货";
        }else if( number.equals("3") ){
            status = "待收货";
        }else if( number.equals("4") ){
            status = "待评价";
        }else if( number.equals("5") ){
            status = "已取消";
        }else if( number.equals("6") ){
            status = "退货中";
        }else if( number.equals("7") ){
            status = "退货中";
        }else if( number.equals("8") ){
            status = "已完成";
        }else if( number.equals("9") ) {
            status = "待审核";
        }else if( number.equals("10") ){
            status = "退款成功";
        }else if( number.equals("11") ){
            status = "审核通过";
        }else if( number.equals("12") ){
            status = "审核未通过";
        }else if( number.equals("13") ){
            status = "关闭交易";
        }else if( number.equals("14") ){
            status = "申请退款";
        }else if( number.equals("15") ){
            status = "已退货";
        }

        return status;
    }

    /**
     * Every value, including days, complains and nobackreason, comes from optString, so callers
     * compare them as strings. A missing key gives an empty string, and a null object leaves the
     * fields unchanged.
     */
    public void fromJson(JSONObject json) {
        if( json != null ){
            identity = json.optString("identity");
            productId = json.optString("p_id");
            orderStatus = json.optString("o_status");
            productName = json.optString("p_name");
            formatImage = json.optString("format_img");
            price = json.optString("price");
            buyNum = json.optString("buynum");
            payAmount = json.optString("o_pay");
            waybillCode = json.optString("waybill_code");
            courier = json.optString("courier");
            sellerId = json.optString("seller_id");
            complains = json.optString("complains");
            payOrderCode = json.optString("pay_order_code");
            noRefundReason = json.optString("nobackreason");
            days = json.optString("days");
            orderCode = json.optString("order_code");

        }
    }
}
