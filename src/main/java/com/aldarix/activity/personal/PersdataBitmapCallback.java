/*
 * Volley success listener that puts the downloaded bitmap into PersdataActivity's avatar view.
 */
package com.aldarix.activity.personal;

import android.graphics.Bitmap;

class PersdataBitmapCallback implements 
	com.android.volley.Response.Listener<Bitmap> {

	final PersdataActivity activity;

	PersdataBitmapCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Bitmap bitmap) {
		activity.avatarView.setImageBitmap(bitmap);
	}
}
