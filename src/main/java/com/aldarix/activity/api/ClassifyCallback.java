/*
 * Fills HomeModel's category list from the classify reply. The parsed CategoryListResponse is
 * stored in classifyResponse. On status 200, classifyList is cleared and refilled with its items,
 * and notifyResponse runs after either outcome unless parsing throws.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import com.aldarix.activity.protocol.CategoryListResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ClassifyCallback extends AjaxCallback<JSONObject>{
	final  HomeModel homeModel;
	
	ClassifyCallback(HomeModel homeModel)
	{
		this.homeModel = homeModel;
	}
	
	@Override
	public void callback(String url, JSONObject response,AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		homeModel.onResponse(url, response, errorListener);
		homeModel.classifyResponse = new CategoryListResponse();
		try {
			homeModel.classifyResponse.fromJson(response);
			// On any other status, classifyList keeps its earlier contents.
			if (homeModel.classifyResponse.status.code==200) {
				homeModel.classifyList.clear();
				homeModel.classifyList.addAll(homeModel.classifyResponse.items);
			}
			homeModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
