/*
 * Rebuilds a PRODUCTINFO from a Parcel in one fixed sequence of string and int reads, and
 * allocates typed arrays. The two overridden creator methods forward to these.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

class ProductInfoCreator implements Parcelable.Creator{
	
	/**
	 * Mixed reads: level, stock and salesCount are ints, the rest strings. The sequence and types
	 * mirror PRODUCTINFO.writeToParcel.
	 */
	public PRODUCTINFO createProductInfo(Parcel src){
		PRODUCTINFO pInfo = new PRODUCTINFO();
		pInfo.productId = src.readString();
		pInfo.productName  = src.readString();
		pInfo.brandName = src.readString();
		pInfo.price = src.readString();
		pInfo.format = src.readString();
		pInfo.commentCount = src.readString();
		// Reading an int where a string was written, or the reverse, misaligns the Parcel and
		// corrupts every field read after it.
		pInfo.level = src.readInt();
		pInfo.fare = src.readString();
		pInfo.description = src.readString();
		pInfo.unit = src.readString();
		pInfo.integralNum = src.readString();
		pInfo.stock = src.readInt();
		pInfo.salesCount = src.readInt();
		return pInfo;
	}
	
	/**
	 * Returns an array of the requested size whose slots are all null.
	 */
	public PRODUCTINFO[] newProductInfoArray(int size) {
		return new PRODUCTINFO[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createProductInfo(source) ;
	}

	@Override
	public Object[] newArray(int size) {
		 return newProductInfoArray(size) ;
	}
	
}
