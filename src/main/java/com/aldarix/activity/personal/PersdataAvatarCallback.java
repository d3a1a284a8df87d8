/*
 * Volley success listener that puts the downloaded bitmap into avatarView of the PersdataActivity
 * it was built with.
 */
package com.aldarix.activity.personal;

import android.graphics.Bitmap;

import com.android.volley.Response;

class PersdataAvatarCallback implements Response.Listener<Bitmap> {
	
	final PersdataActivity activity;
	PersdataAvatarCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Bitmap response) {
		this.activity.avatarView.setImageBitmap(response);
	}

}
