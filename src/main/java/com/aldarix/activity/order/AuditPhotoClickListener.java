/*
 * Handles the audit screen's photo taps. The photo view opens photoDialog. The dialog's camera and
 * gallery entries each launch a capture or pick activity and then close the dialog, using request
 * codes 2 and 1.
 */
package com.aldarix.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.aldarix.R;
import com.calrolin.framework.util.AppState;

import java.io.File;

/**
 * 获取照片的点击事件监听器
 *
 */
class AuditPhotoClickListener implements View.OnClickListener {
	final AuditThroughActivity activity;

	AuditPhotoClickListener(AuditThroughActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photoView: // 选择图片
			activity.photoDialog.show();
			break;

		case R.id.tvCamera: { // 拍照
			AppState.photoDir.mkdirs();
			// The file is stored on the activity before launch so the captured image's location is
			// known when the result returns; mkdirs first creates the folder if needed.
			activity.photoFile = new File(AppState.photoDir,
					AppState.createImageFileName());
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(activity.photoFile));
			activity.startActivityForResult(intent, 2);
			activity.photoDialog.dismiss();
			break;
		}

		case R.id.tvGallery: { // 本地照片
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			activity.startActivityForResult(intent, 1);
			activity.photoDialog.dismiss();
		}
			// falls through

		case R.id.tvCancel: // 取消
			activity.photoDialog.dismiss();
			break;
		}
	}
	
}
