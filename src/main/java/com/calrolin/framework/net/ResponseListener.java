package com.calrolin.framework.net;

import org.json.JSONException;
import org.json.JSONObject;

public abstract interface ResponseListener {
	public abstract void onResponse(String method,
			JSONObject response, com.b.b.d listener)
			throws JSONException;
}
