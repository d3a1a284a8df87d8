package com.aldarix.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The single image could not be loaded; the pager stays empty.
 */
class SingleImageErrorListener implements Response.ErrorListener {
	final ViewPagerActivity activity;

	SingleImageErrorListener(ViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}
