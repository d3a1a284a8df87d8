/*
 * Declares a Parcelable entity with no fields, whose CREATOR points to ProblemFindCreator for
 * unparcelling.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

/**
 * 安全质量信息实体类
 */
public class ProblemFind extends BaseModel implements Parcelable {
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}
	
	//必须要
    public static final Parcelable.Creator CREATOR = new ProblemFindCreator();
}
