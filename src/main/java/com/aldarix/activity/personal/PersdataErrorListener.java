/*
 * Volley error listener for PersdataActivity whose callback does nothing, so a failed load leaves
 * the views as they were.
 */
package com.aldarix.activity.personal;

class PersdataErrorListener implements com.android.volley.Response.ErrorListener {
	final PersdataActivity activity;

	PersdataErrorListener(PersdataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		
	}
}
