/*
 * One entry of the scan footprint history, parsed from server JSON with optString. Only identity,
 * productId, productName and formatImage are written to a parcel. So code and certified do not
 * survive a pass through a Parcel.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 验证足迹实体类
 */
public class FoodPrint extends BaseModel implements Parcelable {

	public String identity;		 //足迹编号
	public String productId;		 //食品ID
	public String productName;		 //食品名称
	public String formatImage;		 //食品图片
	public String code;		 //条码
	public String certified;		 //是否通过认证 Y/N

	public void fromJson(JSONObject json) {
		if( json != null ){
			identity = json.optString("identity");
			productId = json.optString("p_id");
			productName = json.optString("p_name");
			formatImage = json.optString("format_img");
			// The barcode arrives under "p_barcode" and is kept in code.
			code = json.optString("p_barcode");
			certified = json.optString("certified");
		}
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Four strings in the order FoodPrintCreator reads them.
		dest.writeString(identity);
		// Read back by position in FoodPrintCreator, so both must keep this order.
		dest.writeString(productId);
		dest.writeString(productName);
		dest.writeString(formatImage);
	}

	//必须要
	public static final Parcelable.Creator CREATOR = new FoodPrintCreator();
}
