/*
 * Rebuilds a FoodPrint from a parcel and makes typed arrays for the Parcelable.Creator contract.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

class FoodPrintCreator implements Parcelable.Creator{

    /**
     * 从Parcel构造新实体
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readFoodPrint(source);
    }


	/**
	 * Reads identity, productId, productName and formatImage in that order, which must match the
	 * order in which the entity was written.
	 */
	public FoodPrint readFoodPrint(Parcel source) {
		FoodPrint foodPrint = new FoodPrint();

		foodPrint.identity = source.readString();
		foodPrint.productId = source.readString();
		foodPrint.productName = source.readString();
		foodPrint.formatImage = source.readString();
		
		return foodPrint;
	}

	/**
	 * 生成容纳实体类的数组
	 */
	@Override
	public Object[] newArray(int size) {
		return newFoodPrintArray(size);
	}

	public FoodPrint[] newFoodPrintArray(int size) {
		return new FoodPrint[size];
	}
}
