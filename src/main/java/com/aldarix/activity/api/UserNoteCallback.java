package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;

import org.json.JSONException;
import org.json.JSONObject;

class UserNoteCallback extends c {
	final UserNoteModel owner;

	UserNoteCallback(UserNoteModel model) {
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
			if(json!=null&&json.length()>0){//返回数据不为空时才回调
				owner.notifyResponse(url, json, listener);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
