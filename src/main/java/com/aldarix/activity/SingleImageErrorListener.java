package com.aldarix.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The one image of a single-image gallery could not be loaded: there is nothing to show, so the
 * gallery says so and closes.
 */
class SingleImageErrorListener implements Response.ErrorListener {
	final ViewPagerActivity activity;

	SingleImageErrorListener(ViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A failed load leaves nothing to page through, so the screen closes instead of showing an
		// empty pager.
		Toast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
