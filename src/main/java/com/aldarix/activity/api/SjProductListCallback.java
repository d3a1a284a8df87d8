/*
 * Fills HomeModel's product list from the reply to loadSjProducts. The JSON is parsed into a new
 * ProductListProtocol held in homeResponse. On status 200, sjProducts is cleared and refilled with
 * its products and the category is logged. notifyResponse runs afterwards unless parsing throws.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.ProductListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class SjProductListCallback extends AjaxCallback<JSONObject>{
	final HomeModel homeModel;

	SjProductListCallback(HomeModel homeModel) {
		this.homeModel = homeModel;
	}

	@Override
	public void callback(String url, JSONObject response,	AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		homeModel.onResponse(url, response, errorListener);
		homeModel.homeResponse=new ProductListProtocol();
		try {
			homeModel.homeResponse.parseResponse(response);
			// Other codes leave sjProducts unchanged.
			if (homeModel.homeResponse.status.code==200) {
				homeModel.sjProducts.clear();
				homeModel.sjProducts.addAll(homeModel.homeResponse.products);
				Log.d("RESULT",  "......number:"+homeModel.homeResponse.category);
			}
			homeModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
