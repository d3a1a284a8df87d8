/*
 * Handles the reply to the add-to-cart request of ProductInfoModel. It passes the raw reply to the
 * model's onResponse and parses it into a new UserInfoProtocol stored in cartResponse. It then
 * shows the server's status message as a short toast and calls notifyResponse.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;
import android.widget.Toast;

import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartCallback extends AjaxCallback<JSONObject>{
	final ProductInfoModel cartModel;
	
	
   AddToCartCallback(ProductInfoModel cartModel)
   {
	   this.cartModel = cartModel;
   }
	
	@Override
	public void callback(String url, JSONObject response,AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		cartModel.onResponse(url,response,errorListener);
		cartModel.cartResponse = new UserInfoProtocol();
	   // A JSONException from parsing is printed and ends the method. notifyResponse is then
	   // skipped, and cartResponse stays set to the new object created above.
	   try {
		cartModel.cartResponse.parseResponse(response);
		   // Both branches show the same toast; the 200 branch only adds a debug log of the code.
		   if (cartModel.cartResponse.status.code==200){
			   Log.d("RESULT","STATUS:+"+cartModel.cartResponse.status.code);
			   Toast.makeText(cartModel.context, cartModel.cartResponse.status.message, Toast.LENGTH_SHORT).show();
		   }	else {
			   Toast.makeText(cartModel.context, cartModel.cartResponse.status.message, Toast.LENGTH_SHORT).show();
		   }
		   cartModel.notifyResponse(url, response, errorListener);
	   } catch (JSONException e)
	   {
		   e.printStackTrace();
	   }
	}
}
