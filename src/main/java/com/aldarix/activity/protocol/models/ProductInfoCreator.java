package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator for PRODUCTINFO, delegating to typed helpers.
 */
class ProductInfoCreator implements Parcelable.Creator{
	
	/**
	 * Mixed reads: dd, free and price are ints, the rest strings. The sequence and types must
	 * mirror the writer or later values are misread.
	 */
	public PRODUCTINFO createProductInfo(Parcel src){
		PRODUCTINFO pInfo = new PRODUCTINFO();
		pInfo.fnamem1 = src.readString();
		pInfo.barcode  = src.readString();
		pInfo.pimg = src.readString();
		pInfo.fname = src.readString();
		pInfo.pimg1 = src.readString();
		pInfo.maker = src.readString();
		pInfo.dd = src.readInt();
		pInfo.qq = src.readString();
		pInfo.mm = src.readString();
		pInfo.pinfo = src.readString();
		pInfo.ftype = src.readString();
		pInfo.free = src.readInt();
		pInfo.price = src.readInt();
		return pInfo;
	}
	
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
