/*
 * Volley success listener that shows each received thumbnail bitmap in the PersdataActivity's
 * avatarView, replacing any earlier image.
 */
package com.aldarix.activity.personal;

import android.graphics.Bitmap;

import com.android.volley.Response;

class PersdataThumbCallback implements Response.Listener<Bitmap> {

	final PersdataActivity activity;
	PersdataThumbCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Bitmap response) {
		this.activity.avatarView.setImageBitmap(response);
	}

}
