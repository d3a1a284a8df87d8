/*
 * Holds the user profile the server returns, filled from JSON by fromJson, with a creator
 * registered for unparcelling.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 返回个人信息实体类
 */
public class POSTUSERS extends BaseModel implements Parcelable {
                                    
	public String userIdentity;		 //用户ID , 唯一标识
	public String userName;		 //用户名
	public String sex;		 //性别
	public String email;		 //邮箱
	/**
	 * Kept as the server's text, not as a number.
	 */
	public String integral;		 //积分
	public String headImage;		 //用户头像地址
	public String mobile;		 //绑定的手机号
	public String address;		 //收货地址
	public String platform;		 //平台
	public String loginTime;		 //登录时间
	
	/**
	 * Key names differ from field names: identity fills userIdentity, mail fills email and headimg
	 * fills headImage. A missing key gives an empty string, and a null object leaves every field
	 * unchanged.
	 */
	public void fromJson(JSONObject json) {
		if( json != null ){
			userIdentity =  json.optString("identity");
			userName =  json.optString("username");
			integral =  json.optString("integral");
			sex =  json.optString("sex");
			headImage =  json.optString("headimg");
			email =  json.optString("mail");
			address =  json.optString("address");
			loginTime =  json.optString("logintime");
			platform =  json.optString("platform");
			mobile =  json.optString("mobile");
		}
	}
	
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
			
	}

	//必须要
    public static final Parcelable.Creator CREATOR = new PostUsersCreator();
}
