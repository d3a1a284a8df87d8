package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONObject;

class CheckUpdateCallback extends c {
	final AppUpdateModel owner;

	CheckUpdateCallback(AppUpdateModel model) {
		owner = model;
	}

	@Override
	public void a(String url, Object json, d listener) {
		a(url, (JSONObject) json, listener);
	}

	public void a(String url, JSONObject json, d listener) {
		super.a(url, json, listener);
		owner.onResponse(url, json, listener);
		try {
			if(json!=null&&json.length()>0){
				owner.notifyResponse(url, json, listener);		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

}
