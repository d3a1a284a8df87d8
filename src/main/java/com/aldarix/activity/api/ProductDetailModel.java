/*
 * Loads four views of one product by p_id: brief, detail brief, image-text and video. Each view
 * comes from its own endpoint with its own callback. Each callback keeps the raw parsed reply in
 * its Response field and, only on code 200, copies the payload into brief, detailBrief, imageText
 * or video.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.ProductImageTextResponse;
import com.aldarix.activity.protocol.ShopBriefProtocol;
import com.aldarix.activity.protocol.SettingsResponse;
import com.aldarix.activity.protocol.UserDetailResponse;
import com.aldarix.activity.protocol.models.AppVersion;
import com.aldarix.activity.protocol.models.BriefInfo;
import com.aldarix.activity.protocol.models.DetailImage;
import com.aldarix.activity.protocol.models.ShopBrief;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class ProductDetailModel extends BaseModel {
	/**
	 * These payload fields start as fresh objects, and the callbacks replace them on success
	 * rather than update them.
	 */
	public ShopBrief brief  = new ShopBrief();
	public DetailImage imageText=new DetailImage();
	/**
	 * Unlike the other payload fields it has no initial value, so it stays null until a video
	 * reply returns code 200.
	 */
	public AppVersion video;
	public BriefInfo detailBrief=new BriefInfo();
	public ShopBriefProtocol briefResponse;
	public UserDetailResponse detailResponse;
	public ProductImageTextResponse imageTextResponse;
	public SettingsResponse videoResponse;
	public ProductDetailModel(Context context) {
		super(context);
	}

	public void loadBrief(String p_id) {
		ProductBriefCallback callback = new ProductBriefCallback(this);
		// "pbbrief" and "pbrief" are different endpoints, and their results go to
		// brief and detailBrief.
		query.request("Product/ArchivesApi/pbbrief/alt/json/p_id/" + p_id,
				JSONObject.class, callback);
		query.send(callback);
	}

	public void loadDetailBrief(String p_id) {
		ProductDetailBriefCallback callback = new ProductDetailBriefCallback(
				this);
		query.request("Product/ArchivesApi/pbrief/alt/json/p_id/" + p_id,
				JSONObject.class, callback);
		query.send(callback);
	}

	public void loadImageText(String p_id) {
		 ProductImageTextCallback callback=new ProductImageTextCallback(this); 
		 query.request("Product/ArchivesApi/pimgtxt/alt/json/p_id/"+p_id,JSONObject.class,callback);
		 query.send(callback);
	}

	public void loadVideo(String p_id) {
		ProductVideoCallback callback=new  ProductVideoCallback(this);
		query.request("Product/ArchivesApi/pvideo/alt/json/p_id/"+p_id,JSONObject.class,callback);
		query.send(callback);
	}

}
