/*
 * Holds data from three separate requests, each with its own callback: supplier adverts, the
 * product list for a user number, and the category list. Each callback writes its own response
 * field and, on status 200, replaces only its matching list. The three loads therefore touch
 * different fields.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.BannerListResponse;
import com.aldarix.activity.protocol.CategoryListResponse;
import com.aldarix.activity.protocol.ProductListProtocol;
import com.aldarix.activity.protocol.UserInfoProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeModel extends BaseModel {

	/**
	 * Raw list that SjProductListCallback refills on a 200 reply.
	 */
	public ArrayList sjProducts = new ArrayList();
	public ProductListProtocol homeResponse;
	public ArrayList supplierAdverts = new ArrayList();
	public BannerListResponse supplierResponse;
	public UserInfoProtocol generalResponse;
	public ArrayList classifyList=new ArrayList();
	public CategoryListResponse classifyResponse;
	

	public HomeModel(Context context) {
		super(context);
	}
	
	public void loadSupplierAdvert(){
		SupplierAdvertCallback adverts=new SupplierAdvertCallback(this);
		query
		.request(
				"Supplier/SuppladvApi/index/alt/json",
				JSONObject.class,adverts);
		query.send(adverts);
	}
	
	/**
	 * number is appended directly to the path as the user_id segment; no params map is sent.
	 */
	public void loadSjProducts(final String number){
		SjProductListCallback goodCallback=new SjProductListCallback(this);
		query
		.request(
				"Product/ArchivesApi/sjplist/alt/json/user_id/" + number,
				JSONObject.class,goodCallback);
		query.send(goodCallback);
	}
	
	
	public void loadClassify()
	{
	  ClassifyCallback path = new ClassifyCallback(this);
	  query
		.request(
				"Product/ClassifyApi/index/alt/json",
				JSONObject.class,  path);
		query.send(path);
	}

}
