/*
 * Rebuilds a CodeVerification from a parcel and makes typed arrays, as Parcelable.Creator
 * requires.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

class CodeVerificationCreator implements Parcelable.Creator{

    /**
     * 从Parcel构造新实体
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readCodeVerification(source);
    }


	/**
	 * Reads seven strings in fixed order: mobile, code, password, confirmPassword, platform, type
	 * and identity. The writing side must use the same order, since a parcel keeps no field names.
	 */
	public CodeVerification readCodeVerification(Parcel source) {
		CodeVerification codeVerification = new CodeVerification();

		codeVerification.mobile = source.readString();
		codeVerification.code = source.readString();
		codeVerification.password = source.readString();
		codeVerification.confirmPassword = source.readString();
		codeVerification.platform = source.readString();
		codeVerification.type = source.readString();
		codeVerification.identity = source.readString();
		
		return codeVerification;
	}

	/**
	 * 生成容纳实体类的数组
	 */
	@Override
	public Object[] newArray(int size) {
		return newCodeVerificationArray(size);
	}

	public CodeVerification[] newCodeVerificationArray(int size) {
		return new CodeVerification[size];
	}
}
