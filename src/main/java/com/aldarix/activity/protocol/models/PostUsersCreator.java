/*
 * Parcelable creator for POSTUSERS that returns a fresh instance without reading anything from the
 * Parcel. It also allocates typed arrays, and the overridden methods forward to both.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

class PostUsersCreator implements Parcelable.Creator {
	
	/**
	 * POSTUSERS.writeToParcel writes nothing, so nothing is read back.
	 */
	public POSTUSERS createPostUsers(Parcel src){
		return new POSTUSERS();
	}
	
	public POSTUSERS[] newPostUsersArray(int size) {
		return new POSTUSERS[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createPostUsers(source) ;
	}

	@Override
	public Object[] newArray(int size) {
		 return newPostUsersArray(size) ;
	}
	
}
