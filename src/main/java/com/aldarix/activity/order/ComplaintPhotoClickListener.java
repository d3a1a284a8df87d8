/*
 * Handles taps on the complaint screen. The photo area opens the picker dialog unless three images
 * are already chosen. The gallery and camera entries launch the album (request 1) or capture
 * (request 2). Submit checks the input before uploading: it needs description text and at least
 * one photo, and shows a toast for whichever is missing first.
 */
package com.aldarix.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.aldarix.R;
import com.aldarix.activity.album.CustomAlbumActivity;
import com.calrolin.framework.util.AppState;

import java.io.File;

class ComplaintPhotoClickListener implements View.OnClickListener {

	final ComplaintActivity activity;
	
	ComplaintPhotoClickListener(ComplaintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photoLayout: // 选择图片
			if (activity.photoPaths.size() != 3) {
				activity.photoDialog.show();
			} else {
				activity.showToast("只能上传三张图片!");
			}
			break;

		case R.id.tvGallery: // 本地照片
			Intent intent = new Intent(activity, CustomAlbumActivity.class);
			intent.putStringArrayListExtra("CHOICEPICTAG",
					activity.photoPaths);
			activity.startActivityForResult(intent, 1);
			activity.photoDialog.dismiss();
			break;

		case R.id.tvCamera: // 拍照
			AppState.photoDir.mkdirs();
			activity.photoFile = new File(AppState.photoDir,
					AppState.createImageFileName());
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(activity.photoFile));
			activity.startActivityForResult(intent, 2);
			activity.photoDialog.dismiss();
			break;

		case R.id.tvCancel: // 取消
			activity.photoDialog.dismiss();
			break;

		case R.id.submitButton: // 提交
			if (TextUtils.isEmpty(activity.descriptionInput.getText().toString())) {
				activity.showToast("请填写投诉内容");
			} else if(activity.photoPaths.size() == 0){
				activity.showToast("请上传投诉图片");
			}else {
				// This loop reads the activity's own photoPaths and makes one uploadComplaint call
				// per image, so three photos give three calls, each with the order's productId and
				// identity.
				for (int i = 0; i < activity.photoPaths.size(); i++) {
					File image = new File((String) activity.photoPaths.get(i));
					activity.complaintModel.uploadComplaint(activity.order.productId,
							activity.order.identity, image,
							activity.getIdentity());
				}
				activity.showLoading("");
			}
			break;
		}
	}

}
