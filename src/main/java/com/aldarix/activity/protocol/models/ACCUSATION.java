/*
 * Holds the fields of a report about a food product and flattens them, through toMap, into a map
 * keyed by the request's parameter names.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报实体类
 */
public class ACCUSATION extends BaseModel implements Parcelable {
	                                    
	public String userId;		 //用户唯一标识
	public String productId;       //食品ID
	public String foodName;    //食品名称
	public String producer;   //生产厂家
	public String uploadFile;   //图片路径
	public String maker;  //制造商
	
	/**
	 * 把实体类转为map
	 * @return map
	 */
	public Map toMap(){
		// The keys are the wire names, such as user_id and p_id, and the values are the fields as
		// they stand, so an unset field becomes a null value rather than a missing key.
		Map map = new HashMap();
		map.put("user_id", this.userId);
		map.put("p_id", this.productId);
		map.put("food_name", this.foodName);
		map.put("producer", this.producer);
		map.put("upload_file", this.uploadFile);
		
		map.put("maker", this.maker);
		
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
