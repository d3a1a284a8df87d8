package com.aldarix.activity.personal;

import android.graphics.Bitmap;

import com.a.a.v;

/**
 * Success callback that also writes into avatarView, replacing whatever image it held.
 */
class PersdataThumbCallback implements v<Bitmap> {

	final PersdataActivity activity;
	PersdataThumbCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(Bitmap response) {
		this.activity.avatarView.setImageBitmap(response);
	}

}
