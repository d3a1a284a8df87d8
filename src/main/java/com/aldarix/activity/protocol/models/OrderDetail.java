/*
 * Models one order with its product, payment, receiver and shipping data. fromJson fills the
 * nineteen string fields from the server's keys, and statusText turns a status code into a display
 * label. writeToParcel flattens the same nineteen strings so that OrderDetailCreator can rebuild
 * the object from a parcel. The class is Serializable as well, and every field is a String, which
 * is serializable.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 订单详情实体类
 */
public class OrderDetail extends BaseModel implements Parcelable,Serializable {
	public String productId;
	public String buyNum;
	public String orderStatus;
	public String orderCode;
	public String payDate;
	public String productName;
	public String formatImage;
	public String price;	
	public String payAmount;
	public String fare;
	public String receiverTel;
	public String receiverName;
	public String country;
	public String deliverProvince;
	public String deliverCity;
	public String deliverArea;
	public String receiverAddress;
	public String waybillCode;
	public String courier;

	/**
	 * 获取订单状态对应的中文
	 * @param number 状态值
	 * @return 中文
	 */
	public String statusText(String number){
		// Matches codes "1" to "14" by exact string comparison; for example, "2" gives 待发货 and "9"
		// gives 申请退货. Any other text, including "0" or " 2", returns the empty string, and a null
		// argument throws NullPointerException at the first equals call.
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
			status = "已退货";
		}else if( number.equals("8") ){
			status = "已完成";
		}else if( number.equals("9") ) {
			status = "申请退货";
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
		}

		return status;
	}

	/**
	 * optString turns numeric JSON values into text and missing keys into empty strings, so after
	 * a non-null object, orderStatus can go to statusText without a null check.
	 */
	public void fromJson(JSONObject json) {
		if( json != null ){
			productId = json.optString("p_id");
			buyNum = json.optString("buynum");
			orderStatus = json.optString("o_status");
			orderCode = json.optString("order_code");
			payDate = json.optString("pay_date");
			productName = json.optString("p_name");
			formatImage = json.optString("format_img");
			price = json.optString("price");
			payAmount = json.optString("o_pay");
			fare = json.optString("fare");
			receiverTel = json.optString("rece_tel");
			receiverName = json.optString("rece_name");
			country = json.optString("country");
			deliverProvince = json.optString("deliver_province");
			deliverCity = json.optString("deliver_city");
			deliverArea = json.optString("deliver_area");
			receiverAddress = json.optString("rece_adr");
			waybillCode = json.optString("waybill_code");
			courier = json.optString("courier");
		}
	}
	

	/**
	 * The platform looks this field up by name when unparcelling, so it must stay public static
	 * final and be named CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new OrderDetailCreator();
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A parcel keeps order, not names: OrderDetailCreator must read these nineteen strings
		// back in exactly this sequence, from productId to courier.
		dest.writeString(productId);
		dest.writeString(buyNum);
		dest.writeString(orderStatus);
		dest.writeString(orderCode);
		dest.writeString(payDate);
		dest.writeString(productName);
		dest.writeString(formatImage);
		dest.writeString(price);
		dest.writeString(payAmount);
		dest.writeString(fare);
		dest.writeString(receiverTel);
		dest.writeString(receiverName);
		dest.writeString(country);
		dest.writeString(deliverProvince);
		dest.writeString(deliverCity);
		dest.writeString(deliverArea);
		dest.writeString(receiverAddress);
		dest.writeString(waybillCode);
		dest.writeString(courier);
	}
}
