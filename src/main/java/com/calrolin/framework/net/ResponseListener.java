/*
 * Callback that receives each request's URL, its parsed JSON reply and the android-query status,
 * and may throw JSONException.
 */
package com.calrolin.framework.net;

import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

public abstract interface ResponseListener {
	public abstract void onResponse(String url,
			JSONObject response, AjaxStatus status)
			throws JSONException;
}
