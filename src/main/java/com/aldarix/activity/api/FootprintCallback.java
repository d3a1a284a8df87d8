package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.FootprintListProtocol;

import org.json.JSONObject;

class FootprintCallback extends com.b.b.c<JSONObject>{
	final FootprintModel footprintModel;

	FootprintCallback(FootprintModel footprintModel) {
		this.footprintModel = footprintModel;
	}

	@Override
	public void a(String url, JSONObject response,	com.b.b.d errorListener) {
		super.a(url, response, errorListener);
		footprintModel.onResponse(url, response, errorListener);
		footprintModel.response=new FootprintListProtocol();
		try {
			footprintModel.response.parseResponse(response);
			if (footprintModel.response.response.code==200) {
				footprintModel.footprints.clear();
				footprintModel.footprints.addAll(footprintModel.response.footprints);
			}else {
				System.out.println("服务器返回的状体码是："+footprintModel.response.response.message);
				Log.i("FoodPrintModel", footprintModel.response.response.message);
			}
			footprintModel.notifyResponse(url, response, errorListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
