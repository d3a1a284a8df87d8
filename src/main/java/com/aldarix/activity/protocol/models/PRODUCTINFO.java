/*
 * Describes one product for its detail view. fromJson fills it from the server's JSON, and
 * writeToParcel flattens it so that ProductInfoCreator can rebuild it from a parcel.
 */
package com.aldarix.activity.protocol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 商品介绍实体类
 */
public class PRODUCTINFO extends BaseModel implements Parcelable{
                                    
	public String productId;	    	 //食品ID
	public String productName;       //食品名称
	public String brandName;         //品牌名
	public String price;          //食品价格
	public String format;        //食品规格
	public String commentCount;          //评论数量
	public int level;          //食品评级
	public String fare;             //运费
	public String description;
	public String unit;
	public String integralNum;               //赠送积分
	public int stock;                //库存
	public int salesCount;          //食品销量
	public String serviceArea;            //服务范围

    /**
     * Must stay public static final and be named CREATOR, because the platform finds it by that
     * name when reading a parcel.
     */
    public static final Parcelable.Creator CREATOR = new ProductInfoCreator();

	/**
	 * 从json中解析新数据
	 * @param json json
     */
	public void fromJson(JSONObject json) {
		// fromJson reads no key for productId, description or unit, so those keep their earlier
		// values; the int fields become 0 when their key is missing or not numeric.
		if( json != null ){
			format = json.optString("p_format");
			productName = json.optString("p_name");
			brandName = json.optString("p_brandname");
			price =  json.optString("price");
			commentCount = json.optString("comment_num");
			level = json.optInt("p_level");
			fare =  json.optString("fare");
			integralNum = json.optString("integralnum");
			stock = json.optInt("p_num");
			salesCount = json.optInt("p_salednum");
			serviceArea = json.optString("service_area");
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Ten strings and three ints are written interleaved, so the reader must call readString
		// and readInt in this same sequence; for example, level is read as an int right after
		// commentCount.
		dest.writeString(productId);
		dest.writeString(productName);
		dest.writeString(brandName);
		dest.writeString(price);
		dest.writeString(format);
		dest.writeString(commentCount);
		dest.writeInt(level);
		dest.writeString(fare);
		dest.writeString(description);
		dest.writeString(unit);
		dest.writeString(integralNum);
		dest.writeInt(stock);
		dest.writeInt(salesCount);
	}
}
