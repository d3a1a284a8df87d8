package com.aldarix.activity.personal;

import android.graphics.Bitmap;

import com.a.a.v;

/**
 * Success callback that puts the received bitmap into the activity's avatar view.
 */
class PersdataAvatarCallback implements v<Bitmap> {
	
	final PersdataActivity activity;
	PersdataAvatarCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(Bitmap response) {
		this.activity.avatarView.setImageBitmap(response);
	}

}
