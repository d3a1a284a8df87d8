package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ProblemFind writes nothing, so nothing is read back.
 */
class ProblemFindCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		// Nothing is read, so the parcel position does not move.
		return new ProblemFind();
	}

	@Override
	public Object[] newArray(int size) {
		// The slots start as null.
		return new ProblemFind[size];
	}
}
