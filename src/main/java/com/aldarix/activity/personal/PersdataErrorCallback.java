package com.aldarix.activity.personal;

import com.a.a.aa;
import com.a.a.u;

/**
 * Error callback that ignores the failure, so the avatar keeps its current image.
 */
class PersdataErrorCallback implements u {

	final PersdataActivity activity;
	PersdataErrorCallback (PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(aa error) {

	}

}
