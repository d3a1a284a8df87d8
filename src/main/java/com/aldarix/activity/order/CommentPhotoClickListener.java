/*
 * Handles taps on the comment screen: opening the photo dialog, picking up to three images from
 * the custom album (request 1) or the camera (request 2), and submitting. On submit there are two
 * paths. With photos, each selected image is sent through commentModel.uploadCommentImage. Without
 * photos, a CommentPrintData record is built from the activity's inputs and sent through
 * submitComment. Either way the activity is registered as the model's response listener and a
 * loading indicator is shown.
 */
package com.aldarix.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.aldarix.R;
import com.aldarix.activity.album.CustomAlbumActivity;
import com.aldarix.activity.protocol.models.CommentPrintData;
import com.calrolin.framework.util.AppState;

import java.io.File;

/**
 * 获取照片的点击事件监听器
 */
class CommentPhotoClickListener implements View.OnClickListener {
	final CommentActivity activity;

	CommentPhotoClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photoLayout: // 选择图片
			// The limit is an exact comparison with 3, so it holds only while photoPaths never
			// grows past three entries.
			if (activity.photoPaths.size() != 3) {
				activity.photoDialog.show();
			} else {
				activity.showToast("只能上传三张图片!");
			}
			break;

		case R.id.tvGallery: // 本地照片
			Intent intent = new Intent(activity, CustomAlbumActivity.class);
			// The album screen receives the current paths under the CHOICEPICTAG extra.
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
			// With photos, each image is uploaded one by one and the comment is posted after the
			// uploads. The loop iterates the shared AppState.selectedPaths, not photoPaths, so
			// the two lists must agree.
			if (activity.photoPaths.size() != 0) {
				// A submit after a refused comment uploads afresh, so count and ids start over.
				activity.uploadedCount = 0;
				activity.commentModel.content = "";
				for (int i = 0; i < AppState.selectedPaths.size(); i++) {
					File image = new File((String) AppState.selectedPaths.get(i));
					activity.commentModel.uploadCommentImage(activity.getIntent()
							.getStringExtra("p_id"), activity.getIntent()
							.getStringExtra("order_id"), image,
							activity.getIdentity());
				}
				activity.commentModel.addResponseListener(activity);
			} else {
				CommentPrintData record = new CommentPrintData();
				// Reached only when photoPaths is empty. printStatus is set to N only if the
				// shared selectedPaths is empty as well; otherwise it keeps CommentPrintData's
				// default.
				if(AppState.selectedPaths.size() == 0){
					record.printStatus = "N";
				}
				record.username = activity.getUserName();
				record.pId = activity.getIntent().getStringExtra("p_id");
				// The rating and the description text are copied as they are, with no empty or
				// length check here.
				record.comLevel = activity.rating;
				record.comContent = activity.descriptionInput.getText()
						.toString();
				record.blueprint = "";
				record.orderId = activity.getIntent().getStringExtra("order_id");
				record.userId = activity.getIdentity();
				activity.commentModel.submitComment(record);
				activity.commentModel.addResponseListener(activity);
			}
			activity.showLoading("");
			break;
		}
	}

}
