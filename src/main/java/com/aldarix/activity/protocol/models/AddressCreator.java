/*
 * Rebuilds an ADDRESS from a parcel by reading its string fields one after another, and makes
 * typed arrays as the Parcelable.Creator contract requires.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

class AddressCreator implements Parcelable.Creator{

    /**
     * 从Parcel构造新实体
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readAddress(source);
    }


	/**
	 * A parcel keeps no field names, so the read order is the contract: identity, defaultId,
	 * province, city, area, detailAddress, receiverTel, isDefault, postcode, receiverName and
	 * userId must come back in the order they were written, or values shift into the wrong fields.
	 */
	public ADDRESS readAddress(Parcel source) {
		ADDRESS address = new ADDRESS();

		address.identity = source.readString();
		address.defaultId = source.readString();

		address.province = source.readString();
		address.city = source.readString();
		address.area = source.readString();
		address.detailAddress = source.readString();

		address.receiverTel = source.readString();
		address.isDefault = source.readString();

		address.postcode = source.readString();
		address.receiverName = source.readString();
		address.userId = source.readString();
		return address;
	}

	/**
	 * 生成容纳实体类的数组
	 */
	@Override
	public Object[] newArray(int size) {
		return newAddressArray(size);
	}

	public ADDRESS[] newAddressArray(int size) {
		return new ADDRESS[size];
	}
}
