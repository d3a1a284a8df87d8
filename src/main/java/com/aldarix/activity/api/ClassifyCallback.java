package com.aldarix.activity.api;

import com.aldarix.activity.protocol.CategoryListResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ClassifyCallback extends com.b.b.c<JSONObject>{
	final  HomeModel homeModel;
	
	ClassifyCallback(HomeModel homeModel)
	{
		this.homeModel = homeModel;
	}
	
	@Override
	public void a(String url, JSONObject response,com.b.b.d errorListener) {
		super.a(url, response, errorListener);
		homeModel.onResponse(url, response, errorListener);
		homeModel.classifyResponse = new CategoryListResponse();
		try {
			homeModel.classifyResponse.parseResponse(response);
			if (homeModel.classifyResponse.response.code==200) {
				homeModel.classifyList.clear();
				homeModel.classifyList.addAll(homeModel.classifyResponse.items);
			}
			homeModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
