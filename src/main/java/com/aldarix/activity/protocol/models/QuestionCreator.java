/*
 * Rebuilds a QUESTION from a parcel and makes typed arrays for the Parcelable.Creator contract.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

class QuestionCreator implements Parcelable.Creator {

    /**
     * 从Parcel构造新实体
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readQuestion(source);
    }


	/**
	 * Reads questions one to three, then answers one to three, matching QUESTION.writeToParcel;
	 * identity is not in the parcel and stays null.
	 */
	public QUESTION readQuestion(Parcel source) {
		QUESTION question = new QUESTION();

		question.questionOne = source.readString();
		question.questionTwo = source.readString();
		question.questionThree = source.readString();

		question.answerOne = source.readString();
		question.answerTwo = source.readString();
		question.answerThree = source.readString();

		return question;
	}

	/**
	 * 生成容纳实体类的数组
	 */
	@Override
	public Object[] newArray(int size) {
		return newQuestionArray(size);
	}

	public QUESTION[] newQuestionArray(int size) {
		return new QUESTION[size];
	}

}
