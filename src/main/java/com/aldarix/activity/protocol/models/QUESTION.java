/*
 * Carries three security questions with their answers. toMap builds the request parameters, and
 * fromJson fills the questions and answers from a reply. writeToParcel pairs with QuestionCreator
 * to pass the object through a parcel.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 提交安全问题时使用的实体类
 */
public class QUESTION extends BaseModel implements Parcelable {
                                    
	public String identity;		 //用户ID
	public String questionOne;		 //问题1
	public String questionTwo;         //问题2
	public String questionThree;       //问题3
	public String answerOne;     //答案1
	public String answerTwo;       	//答案2
	public String answerThree;            //答案3


	/**
	 * A HashMap keeps no insertion order, so the order of the puts does not matter. fromJson and
	 * the parcel never set identity, so it must be set on the object before toMap if the request
	 * needs it.
	 */
	public Map toMap(){
		Map map = new HashMap();
		map.put("quest_one", questionOne);
		map.put("quest_two", questionTwo);
		map.put("quest_three", questionThree);
		map.put("answer_one", answerOne);
		map.put("answer_three", answerThree);
		map.put("answer_two", answerTwo);
		
		map.put("identity", identity);
		return map;
	}


	public void fromJson(JSONObject json) {
		if( json != null ){

			questionOne = json.optString("quest_one");
			questionTwo = json.optString("quest_two");
			questionThree = json.optString("quest_three");
			answerOne = json.optString("answer_one");
			answerTwo = json.optString("answer_two");
			answerThree = json.optString("answer_three");
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes six strings, the questions first and then the answers; QuestionCreator reads them
		// back in exactly this order.
		dest.writeString(questionOne);
		dest.writeString(questionTwo);
		dest.writeString(questionThree);
		dest.writeString(answerOne);
		dest.writeString(answerTwo);
		dest.writeString(answerThree);
	}
	

	//必须要
    public static final Parcelable.Creator CREATOR = new QuestionCreator();
}
