/*
 * Loads comments for a product, passing p_id and print as URL path segments, and keeps the latest
 * list in comments.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.CommentListProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommodityDetailModel extends BaseModel {
	public CommentListProtocol response;
	/**
	 * The callback clears and refills this same list instance, so anyone holding this reference
	 * sees each update.
	 */
	public ArrayList comments=new ArrayList();
	public CommodityDetailModel(Context context) {
		super(context);
	}
	public void loadCommodityDetail(String p_id,String print)	{
		CommodityDetailCallback callback=new CommodityDetailCallback(this);
		query.request("Product/ArchivesApi/commdetail/alt/json/p_id/"+p_id+"/print/"+print, JSONObject.class,callback);
		query.send(callback);
	}

}
