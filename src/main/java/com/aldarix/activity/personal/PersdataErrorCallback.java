/*
 * Volley error listener built with a PersdataActivity, whose reference it keeps in a final field.
 */
package com.aldarix.activity.personal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersdataErrorCallback implements Response.ErrorListener {

	final PersdataActivity activity;
	PersdataErrorCallback (PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
