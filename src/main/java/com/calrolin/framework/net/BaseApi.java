package com.calrolin.framework.net;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.selrovan.res.StringRes;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class BaseApi implements ResponseListener {
	protected ApiClient client;
	private Context context;
	private Resources resources;
	protected ArrayList listeners;

	public BaseApi(Context context) {
		this.listeners = new ArrayList();
		this.resources = context.getResources();
		this.context = context;
		this.client = new ApiClient(context);
	}

	public void addListener(ResponseListener listener) {
		if (!this.listeners.contains(listener))
			this.listeners.add(listener);
	}

	@Override
	public void onResponse(String method, JSONObject o, com.b.b.d listener) {
		try {
			Iterator iterator = this.listeners.iterator();
			while (iterator.hasNext()) {
				ResponseListener rl = (ResponseListener) iterator.next();
				rl.onResponse(method, o, listener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showResultToast(String method, JSONObject o, com.b.b.d listener) {
		if (o == null) {
			Toast.makeText(this.context, this.resources.getString(StringRes.network_error),
					Toast.LENGTH_LONG).show();
		} else {
			ApiResult result = new ApiResult();
			try {
				result.parse(o);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ((result.status < 0) && (result.msg.length() > 0))
				Toast.makeText(this.context, result.msg, Toast.LENGTH_LONG).show();
		}
	}
}
