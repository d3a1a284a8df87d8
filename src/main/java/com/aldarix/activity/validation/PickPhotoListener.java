package com.aldarix.activity.validation;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Gallery button of the photo picker: the picked image comes back to onActivityResult (request
 * 2), which crops it.
 */
class PickPhotoListener implements View.OnClickListener {
	final JubaoActivity activity;
	PickPhotoListener(JubaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 2);
	}

}
