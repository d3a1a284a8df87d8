/*
 * Serves two requests that share one model. loadProductDetail fills the image list, productInfo
 * and productSpec through ProductDetailCallback. addToCart stores its reply in cartResponse
 * through AddToCartCallback. Both callbacks call onResponse and notifyResponse on this same model.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.ProductDetailProtocol;
import com.aldarix.activity.protocol.UserInfoProtocol;
import com.aldarix.activity.protocol.models.PRODUCTINFO;
import com.aldarix.activity.protocol.models.ProductComment;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProductInfoModel extends BaseModel {

	/**
	 * Raw list that ProductDetailCallback refills with the product images.
	 */
	public ArrayList productList = new ArrayList();
	public ProductDetailProtocol detailResponse;
	/**
	 * productSpec and productInfo start as new objects, so they are non-null before the first
	 * successful load.
	 */
	public ProductComment productSpec=new ProductComment();
	public boolean loaded=false;
	Context context;
	public PRODUCTINFO productInfo=new PRODUCTINFO();
	public UserInfoProtocol cartResponse;
	
	public ProductInfoModel(Context context)
	{
		super(context);
		this.context = context;
	}
	
	/**
	 * The id is sent only as the p_id path segment.
	 */
	public void loadProductDetail(String id){
		Map<String, String> params = new HashMap<String, String>();
		ProductDetailCallback callback=new ProductDetailCallback(this);
		query
		.request(
				String.format("Product/ArchivesApi/pdetail/alt/json/p_id/%s",id),
				JSONObject.class, callback);
		query.send(callback);
	}

	/**
	 * All three values are formatted into the path; no params map is sent.
	 */
	public void addToCart(String p_id, String user_id, String num) {
		AddToCartCallback addToCartCallback=new AddToCartCallback(this);
		query
		.request(
				String.format("Product/ArchivesApi/addcart/alt/json/p_id/%s/user_id/%s/num/%s",p_id,user_id,num),
				JSONObject.class, addToCartCallback);
		query.send(addToCartCallback);
	}

}
