package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator for POSTUSERS; the typed helpers back the untyped overrides.
 */
class PostUsersCreator implements Parcelable.Creator {
	
	/**
	 * Reads six strings in a fixed order that must match the writing side exactly.
	 */
	public POSTUSERS createPostUsers(Parcel src){
		POSTUSERS pusers = new POSTUSERS();
		pusers.userId  = src.readString();	
		pusers.userName  = src.readString();	
		pusers.avatar  = src.readString();	
		pusers.content = src.readString();
		pusers.level = src.readString();
		pusers.createTime = src.readString();
		return pusers;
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
