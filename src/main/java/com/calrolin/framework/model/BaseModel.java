package com.calrolin.framework.model;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.net.ApiClient;
import com.calrolin.framework.net.ApiResult;
import com.calrolin.framework.net.ResponseListener;
import com.selrovan.res.StringRes;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the network models: it sends requests through its ApiClient and hands each reply to the
 * registered listeners. The protocol data holders extend it too, with no context.
 */
public class BaseModel {
	protected ApiClient query;
	private Context context;
	private Resources resources;
	protected ArrayList listeners;

	public BaseModel() {
	}

	public BaseModel(Context context) {
		this.listeners = new ArrayList();
		this.resources = context.getResources();
		this.context = context;
		this.query = new ApiClient(context);
	}

	public void addResponseListener(ResponseListener listener) {
		if (!this.listeners.contains(listener))
			this.listeners.add(listener);
	}

	public void notifyResponse(String url, JSONObject o, AjaxStatus status) throws JSONException {
		try {
			Iterator iterator = this.listeners.iterator();
			while (iterator.hasNext()) {
				ResponseListener rl = (ResponseListener) iterator.next();
				rl.onResponse(url, o, status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on every reply before it is parsed: a reply that did not arrive or that reports an error
	 * is shown in a toast.
	 */
	public void onResponse(String url, JSONObject o, AjaxStatus status) {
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
