/*
 * Carries the fields of a receiving address to change and flattens them, via toMap, into request
 * parameters.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改收货地址实体类
 */
public class UPDATEADDRESS extends BaseModel implements Parcelable {
                                    
	public String identity;		 //用户ID
	public String defaultId;		 //地址编号
	public String country;         //国家
	public String province;       //省
	public String city;     //市
	public String area;       	//地区
	public String detailAddress;            //详细地址
	public String postcode;			   //邮编
	public String receiverName;         //收件人姓名
	public String receiverTel;          //收件人手机号码
	public String isDefault;             //是否设为默认

	/**
	 * 把实体类转为map
	 * @return map
	 */
	public Map toMap(){
		// Keys follow the server's names, not the field names: postcode goes under "yobian",
		// detailAddress under "detail_adr" and isDefault under "default". The map always has
		// eleven entries, with null values kept for unset fields.
		Map map = new HashMap();
		map.put("identity", this.identity);
		map.put("default_id", this.defaultId);
		map.put("country", this.country);
		map.put("province", this.province);
		map.put("city", this.city);
		map.put("area",  this.area);
		map.put("detail_adr",  this.detailAddress);
		map.put("yobian",  this.postcode);
		map.put("rece_name",  this.receiverName);
		map.put("rece_tel",  this.receiverTel);
		map.put("default",  this.isDefault);
		return map;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
			
	}
}
