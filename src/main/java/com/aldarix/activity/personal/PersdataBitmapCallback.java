package com.aldarix.activity.personal;

import android.graphics.Bitmap;

class PersdataBitmapCallback implements 
	com.a.a.v<Bitmap> {

	final PersdataActivity activity;

	PersdataBitmapCallback(PersdataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(Bitmap bitmap) {
		activity.avatarView.setImageBitmap(bitmap);
	}
}
