package com.aldarix.activity.api;

import android.util.Log;
import android.widget.Toast;

import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartCallback extends com.b.b.c<JSONObject>{
	final ProductDetailModel2 cartModel;
	
	
   AddToCartCallback(ProductDetailModel2 cartModel)
   {
	   this.cartModel = cartModel;
   }
	
	@Override
	public void a(String url, JSONObject response,com.b.b.d errorListener) {
		super.a(url, response, errorListener);
		cartModel.onResponse(url,response,errorListener);
		cartModel.cartResponse = new UserInfoProtocol();
	   try {
		cartModel.cartResponse.parseResponse(response);
		   if (cartModel.cartResponse.response.code==200){
			   Log.d("RESULT","STATUS:+"+cartModel.cartResponse.response.code);
			   Toast.makeText(cartModel.context, cartModel.cartResponse.response.message, Toast.LENGTH_SHORT).show();
		   }	else {
			   Toast.makeText(cartModel.context, cartModel.cartResponse.response.message, Toast.LENGTH_SHORT).show();
		   }
		   cartModel.notifyResponse(url, response, errorListener);
	   } catch (JSONException e)
	   {
		   e.printStackTrace();
	   }
	}
}
