package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.PlanListResponse;
import com.aldarix.activity.protocol.UserInfoProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads a filtered, paged product list and sends add-to-cart requests. Results are written into
 * the public fields.
 */
public class ProductListModel extends BaseModel {
	public PlanListResponse productsResponse;
	/**
	 * Grows across calls because the callback only appends. Callers must clear it before loading
	 * page one again.
	 */
	public ArrayList products=new ArrayList();
	public UserInfoProtocol addCartResponse;
	public ProductListModel(Context context) {
		super(context);
	}
	public void loadProductList(String keyword,String p_type_id,String p_level,String saleorder,String priceorder,
			String area,String user_id,int page)	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("keyword", keyword);
		map.put("p_type_id", p_type_id);
		map.put("p_level", p_level);
		map.put("saleorder", saleorder);
		map.put("priceorder", priceorder);
		map.put("area", area);
		map.put("user_id", user_id);
		// The page number goes out as text, for example 2 becomes "2".
		map.put("page", page + "");

		ProductListCallback callback = new ProductListCallback(this);
		query.request("Product/ArchivesApi/ptypelist/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}
	/**
	 * Every value is put into the path, so each one must be free of "/" and other characters that
	 * are not valid in a URL path.
	 */
	public void addToCart(String p_id, String user_id, String num) {
		AddCartCallback callback=new AddCartCallback(this);
		// Parameters are sent as path segments, for example p_id 5, user_id 9, num 1 gives
		// ".../p_id/5/user_id/9/num/1".
		query.request("Product/ArchivesApi/addcart/alt/json/p_id/"+p_id+"/user_id/"+user_id+"/num/"+num, JSONObject.class,callback);
		query.send(callback);
	}

}
