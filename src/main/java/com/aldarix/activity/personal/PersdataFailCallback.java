package com.aldarix.activity.personal;

import com.a.a.aa;
import com.a.a.u;

/**
 * Error callback with an empty body; a failed load leaves the avatar unchanged.
 */
class PersdataFailCallback implements u {

	final PersdataActivity activity;
	PersdataFailCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(aa error) {

	}

}
