/*
 * Rebuilds an OrderDetail from a Parcel by reading nineteen strings in a fixed order, and
 * allocates typed arrays. The two overridden Parcelable.Creator methods only forward to the typed
 * ones.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

class OrderDetailCreator implements Parcelable.Creator {
	
	public OrderDetail createDetail(Parcel src){
		OrderDetail detail = new OrderDetail();
		
		// Parcel values are read by position, so this order must match the order the writing side
		// used. Inserting, dropping or reordering a field shifts every later value into the wrong
		// field.
		detail.productId = src.readString();
		detail.buyNum = src.readString();
		detail.orderStatus = src.readString();
		detail.orderCode  = src.readString();	
		detail.payDate = src.readString();
		detail.productName= src.readString();
		detail.formatImage = src.readString();
		detail.price = src.readString();
		detail.payAmount = src.readString();
		detail.fare = src.readString();
		detail.receiverTel = src.readString();
		detail.receiverName = src.readString();
		detail.country = src.readString();
		detail.deliverProvince = src.readString();
		detail.deliverCity = src.readString();
		detail.deliverArea = src.readString();
		detail.receiverAddress = src.readString();
		detail.waybillCode = src.readString();
		detail.courier = src.readString();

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
