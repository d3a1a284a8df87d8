/*
 * A verification code record. Only the token comes from JSON (key "ctoken"), so mobile, code, type
 * and email stay as they were after fromJson. writeToParcel writes all five fields in a fixed
 * order.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 验证码实体类
 */
public class Code extends BaseModel implements Parcelable {

	public String mobile;		 //手机号
	public String code;		 //验证码
	public String type;		 //类型
	public String email;		 //验证码发往的邮箱
	public String token;		 //验证码令牌(ctoken)

	public void fromJson(JSONObject json) {
		if( json != null ){
			// A reply without ctoken gives token "", and the mail step sends that as is.
			token = json.optString("ctoken");
		}
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Five strings in the order CodeCreator reads them.
		dest.writeString(mobile);
		// The order must match CodeCreator, since the strings are read by position.
		dest.writeString(code);
		dest.writeString(type);
		dest.writeString(email);
		dest.writeString(token);
	}

	//必须要
	public static final Parcelable.Creator CREATOR = new CodeCreator();
}
