/*
 * Forwards the user-notice reply to the owning UserNoteModel. It calls onResponse, and calls
 * notifyResponse only when the reply is a non-null JSON object with at least one key.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

class UserNoteCallback extends AjaxCallback {
	final UserNoteModel owner;

	UserNoteCallback(UserNoteModel model) {
		owner = model;
	}

	@Override
	public void callback(String url, Object json, AjaxStatus listener) {
		callback(url, (JSONObject) json, listener);
	}

	public void callback(String url, JSONObject json, AjaxStatus listener) {
		super.callback(url, json, listener);
		owner.onResponse(url, json, listener);
		
		try {
			// For example, a reply of {} has length 0 and produces no notification.
			if(json!=null&&json.length()>0){//返回数据不为空时才回调
				owner.notifyResponse(url, json, listener);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
