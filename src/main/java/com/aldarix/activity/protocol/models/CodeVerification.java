/*
 * The result of a code check. fromJson reads only "identity", so the other six fields are never
 * set from JSON. The parcel carries all seven fields as strings, in the order
 * CodeVerificationCreator reads them.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 条码验证结果实体类
 */
public class CodeVerification extends BaseModel implements Parcelable {

	public String mobile;
	public String code;
	public String password;
	public String confirmPassword;
	public String platform;
	public String type;
	public String identity;

	public void fromJson(JSONObject json) {
		if( json != null ){
			// "" when the key is missing; a null json leaves identity unchanged.
			identity = json.optString("identity");
		}
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Seven strings in the order CodeVerificationCreator reads them.
		dest.writeString(mobile);
		// The strings are read by position, so this order and the creator's order must change
		// together.
		dest.writeString(code);
		dest.writeString(password);
		dest.writeString(confirmPassword);
		dest.writeString(platform);
		dest.writeString(type);
		dest.writeString(identity);
	}

	//必须要
	public static final Parcelable.Creator CREATOR = new CodeVerificationCreator();
}
