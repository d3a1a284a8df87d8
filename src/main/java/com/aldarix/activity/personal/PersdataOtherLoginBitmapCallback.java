/*
 * Volley success listener for a bitmap request; each response replaces the image in the owning
 * PersdataActivity's avatarView.
 */
package com.aldarix.activity.personal;

import android.graphics.Bitmap;

import com.android.volley.Response;

class PersdataOtherLoginBitmapCallback implements Response.Listener<Bitmap> {

	final PersdataActivity activity;
	PersdataOtherLoginBitmapCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onResponse(Bitmap response) {
		this.activity.avatarView.setImageBitmap(response);
	}

}
