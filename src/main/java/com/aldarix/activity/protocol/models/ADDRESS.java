/*
 * A shipping address read from a server JSON object and passed between screens as a Parcelable.
 * fromJson maps the server's keys onto the fields with optString. writeToParcel writes eleven of
 * the fields as plain strings for AddressCreator to read back.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 收货地址实体类
 */
public class ADDRESS extends BaseModel implements Parcelable {

	public String identity;		 //地址编号
	public String userId;		 //用户ID
	public String defaultId;		 //当前默认地址编号
	public String country;         //国家
	public String province;       //省
	public String city;     //市
	public String area;       	//地区
	public String detailAddress;            //详细地址
	public String postcode;			   //邮编
	public String receiverName;         //收件人姓名
	public String receiverTel;          //收件人手机号码
	public String isDefault;             //是否为默认地址 Y/N

	/**
	 * optString gives "" for a missing key and "null" for a JSON null. A null json leaves every
	 * field as it was.
	 */
	public void fromJson(JSONObject json) {
		if( json != null ){
			identity = json.optString("identity");
			userId = json.optString("user_id");
			country = json.optString("country");
			province = json.optString("province");
			city = json.optString("city");
			area = json.optString("area");
			detailAddress = json.optString("detail_adr");
			receiverName = json.optString("rece_name");
			receiverTel = json.optString("rece_tel");
			isDefault = json.optString("default");
			postcode = json.optString("yobian");
		}
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The same eleven strings in the order AddressCreator reads them.
		dest.writeString(identity);
		// Parcel strings carry no names, so any change to this order must be made in
		// AddressCreator too, or fields swap on reading.
		dest.writeString(defaultId);
		dest.writeString(province);
		dest.writeString(city);
		dest.writeString(area);
		dest.writeString(detailAddress);
		dest.writeString(receiverTel);
		dest.writeString(isDefault);
		dest.writeString(postcode);
		dest.writeString(receiverName);
		dest.writeString(userId);
	}

	//必须要
	public static final Parcelable.Creator CREATOR = new AddressCreator();
}
