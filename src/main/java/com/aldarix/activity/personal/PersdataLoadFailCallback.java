/*
 * Volley error listener constructed with its owning PersdataActivity, which stays in a final field
 * for its lifetime.
 */
package com.aldarix.activity.personal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersdataLoadFailCallback implements Response.ErrorListener {

	final PersdataActivity activity;
	
	PersdataLoadFailCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

}
