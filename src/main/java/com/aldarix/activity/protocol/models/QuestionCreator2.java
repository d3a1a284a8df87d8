/*
 * Parcelable creator for QUESTION whose methods all return null: createFromParcel yields no object
 * and newArray yields no array.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

class QuestionCreator2 implements Parcelable.Creator{
	
	public QUESTION createQuestion(Parcel src){
		return null;
	}
	
	public QUESTION[] newQuestionArray(int size) {
		return null;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createQuestion(source) ;
	}

	@Override
	public Object[] newArray(int size) {
		 return newQuestionArray(size) ;
	}
	
}
