/*
 * Volley error listener that takes the PersdataActivity it belongs to and keeps it in a final
 * field.
 */
package com.aldarix.activity.personal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersdataFailCallback implements Response.ErrorListener {

	final PersdataActivity activity;
	PersdataFailCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
