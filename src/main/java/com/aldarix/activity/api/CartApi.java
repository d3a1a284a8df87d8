/*
 * Client for the cart endpoints: each call builds a relative path, hands it with a matching
 * callback to the inherited query, and the callback parses the reply into this object's public
 * fields before notifying listeners. List results go to cartListResult and cartItems, while delete
 * and update share cartOpResult, so the last reply to arrive wins.
 */
package com.aldarix.activity.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

import com.aldarix.activity.protocol.CartListResponse;
import com.aldarix.activity.protocol.UserInfoProtocol;
import com.calrolin.framework.model.BaseModel;

public class CartApi extends BaseModel {
	public CartListResponse cartListResult;
	
	public  com.aldarix.activity.protocol.UserInfoProtocol cartOpResult;
	
	public ArrayList cartItems=new ArrayList();
	private Context context;
	public CartApi(Context context) {
		super(context);
		this.context = context;
	}

	public void loadCartList(String userId) {
		Log.d("RESULT", "USERID:" + userId);
		CartListCallback callback = new CartListCallback(this);
		// Integer.MAX_VALUE as page size asks for the whole cart in one page.
		String url = "Product/ArchivesApi/cartlist/alt/json/user_id/" + userId + "/page_size/" + Integer.MAX_VALUE;
		query.request(url, JSONObject.class, callback);
		query.send(callback);
	}

	public void deleteCartItem(String userId,String proId) {
		DeleteCartCallback callback = new DeleteCartCallback(this);
		String url = "Product/ArchivesApi/delcart/alt/json/user_id/" + userId + "/p_id/" + proId;
		query.request(url, JSONObject.class, callback);
		query.send(callback);
	}
	
	
	/**
	 * Takes the product id before the user id, unlike deleteCartItem; count is sent as given.
	 */
	public void updateCartItem(String proId,String userId,String count) {
		UpdateCartCallback callback = new UpdateCartCallback(this);
		String url = "Product/ArchivesApi/upcart/alt/json/p_id/" + proId + "/user_id/" + userId + "/num/" + count;
		query.request(url, JSONObject.class, callback);
		query.send(callback);
	}
	
	public void loadCartCount(String userId) {
		CartCountCallback callback = new CartCountCallback(this);
		String url = "Product/ArchivesApi/getcartnum/alt/json/user_id/" + userId;
		query.request(url, JSONObject.class, callback);
		query.send(callback);
	}
	
}
