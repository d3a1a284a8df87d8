/*
 * Declares a Parcelable entity with no fields of its own; describeContents returns 0, meaning no
 * special contents such as file descriptors.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

/**
 * 个人信息实体类
 */
public class PERSONALDATA extends BaseModel implements Parcelable {
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
			
	}
}
