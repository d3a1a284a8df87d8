package com.aldarix.activity.validation;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Camera button of the photo picker: the camera writes temp{photoIndex}.jpg on external storage,
 * which onActivityResult (request 1) then crops.
 */
class TakePhotoListener implements View.OnClickListener {
	final JubaoActivity activity;
	TakePhotoListener(JubaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
				.getExternalStorageDirectory()
				+ "/temp"
				+ activity.photoIndex
				+ ".jpg")));
		activity.startActivityForResult(intent, 1);
	}

}
