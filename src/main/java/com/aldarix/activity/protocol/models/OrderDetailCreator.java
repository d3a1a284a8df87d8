package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds OrderDetail instances from a Parcel; the typed methods are wrapped by the raw
 * Parcelable.Creator overrides below.
 */
class OrderDetailCreator implements Parcelable.Creator {
	
	/**
	 * Fields are read in exactly the order the writer must have written them; reordering or
	 * inserting a read here shifts every later field.
	 */
	public OrderDetail createDetail(Parcel src){
		OrderDetail detail = new OrderDetail();
		
		detail.orderId   = src.readString();	
		detail.orderCode  = src.readString();	
		detail.payOrderCode = src.readString();
		
		detail.productId = src.readString();
		detail.productName= src.readString();
		detail.productImage = src.readString();
		detail.price = src.readString();
		detail.quantity = src.readString();
		detail.totalPrice = src.readString();
		detail.orderStatus = src.readString();
		detail.payStatus  = src.readString();	
		detail.createTime = src.readString();
		detail.payTime = src.readString();
		detail.consignee = src.readString();
		detail.phone = src.readString();
		detail.address = src.readString();
		detail.postcode = src.readString();
		detail.remark = src.readString();
		detail.userId = src.readString();

		return detail;
	}
	
	public OrderDetail[] newDetailArray(int size) {
		return new OrderDetail[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createDetail(source) ;
	}

	@Override
	public Object[] newArray(int size) {
		 return newDetailArray(size) ;
	}
	
}
