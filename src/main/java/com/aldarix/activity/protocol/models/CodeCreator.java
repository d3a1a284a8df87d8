package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

class CodeCreator implements Parcelable.Creator{

    /**
     * 从Parcel构造新实体
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readCode(source);
    }


	/**
	 * Reads five strings in this order; Code.writeToParcel writes mobile, code, type, email, token in
	 * the same order.
	 */
	public Code readCode(Parcel source) {
		Code code = new Code();

		code.mobile = source.readString();
		code.code = source.readString();
		code.type = source.readString();
		code.email = source.readString();
		code.token = source.readString();

		return code;
	}

	/**
	 * 生成容纳实体类的数组
	 */
	@Override
	public Object[] newArray(int size) {
		return newCodeArray(size);
	}

	public Code[] newCodeArray(int size) {
		return new Code[size];
	}
}
