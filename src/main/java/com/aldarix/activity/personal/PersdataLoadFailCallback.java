package com.aldarix.activity.personal;

import com.a.a.aa;
import com.a.a.u;

/**
 * Error callback that does nothing, so load failures are silently dropped.
 */
class PersdataLoadFailCallback implements u {

	final PersdataActivity activity;
	
	PersdataLoadFailCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(aa error) {
		
	}

}
