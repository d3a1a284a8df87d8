/*
 * Turns the footprint reply into FootprintModel state. A new FootprintListProtocol is stored in
 * response. On status 200 the footprints list is replaced with the parsed entries; otherwise the
 * server's message is printed and logged. notifyResponse follows in both cases.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.FootprintListProtocol;

import org.json.JSONObject;

class FootprintCallback extends AjaxCallback<JSONObject>{
	final FootprintModel footprintModel;

	FootprintCallback(FootprintModel footprintModel) {
		this.footprintModel = footprintModel;
	}

	@Override
	public void callback(String url, JSONObject response,	AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		footprintModel.onResponse(url, response, errorListener);
		footprintModel.response=new FootprintListProtocol();
		try {
			footprintModel.response.parseResponse(response);
			// A non-200 reply leaves the previous footprints in place.
			if (footprintModel.response.status.code==200) {
				footprintModel.footprints.clear();
				footprintModel.footprints.addAll(footprintModel.response.footprints);
			}else {
				System.out.println("服务器返回的状体码是："+footprintModel.response.status.message);
				Log.i("FoodPrintModel", footprintModel.response.status.message);
			}
			footprintModel.notifyResponse(url, response, errorListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
