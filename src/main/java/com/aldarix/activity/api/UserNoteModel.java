/*
 * Requests the user notice from the server with no parameters; UserNoteCallback passes a non-empty
 * reply back through notifyResponse.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class UserNoteModel extends BaseModel {

	public UserNoteModel(Context context) {
		super(context);
	}
	
	/**
	 * 获取用户须知
	 */
	public void fetchUserNote() {
		
		UserNoteCallback cb = new UserNoteCallback(this);
		query.request("System/Versionup/usernote/alt/json", JSONObject.class, cb);
		query.send(cb);
	}
}
