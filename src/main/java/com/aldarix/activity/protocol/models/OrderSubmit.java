/*
 * Collects the values of an order to submit and turns them, through toMap, into a map with the
 * request's parameter names.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单提交实体类
 */
public class OrderSubmit extends BaseModel {
        public String userId;
        public String receiverAddressId;
        public String productId;
        public String buyNum;
        public String payable;
        public String fare;
        public String account;
        public String payType;
        public String payAmount;
        public String sellerId;


    /**
     * The argument order differs from the field order: the seller id comes third, before the
     * product id, so arguments passed in the wrong order still compile but store the wrong values.
     */
    public OrderSubmit(String uId, String raId, String sId, String pId, String bNum, String payable,
                       String fare, String acount, String payType, String oPay ){
        this.userId = uId;
        this.receiverAddressId = raId;
        this.productId = pId;
        this.sellerId = sId;
        this.buyNum = bNum;
        this.payable = payable;
        this.fare = fare;
        this.account = acount;
        this.payType = payType;
        this.payAmount = oPay;
    }
    /**
     * 把实体类转为map
     * @return map
     */
    public Map toMap(){
        // Keys keep the request's own spelling, such as "acount" and "rece_adr_id", and unset
        // fields go in as null values.
        Map map = new HashMap();
        map.put("user_id", this.userId);
        map.put("rece_adr_id", this.receiverAddressId);

        map.put("p_id", this.productId);
        map.put("buynum", this.buyNum);
        map.put("payable", this.payable);
        map.put("fare", this.fare);
        map.put("acount",  this.account);
        map.put("pay_type",  this.payType);
        map.put("o_pay",  this.payAmount);

        return map;
    }

}
