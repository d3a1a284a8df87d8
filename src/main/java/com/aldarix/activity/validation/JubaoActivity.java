/*
 * Runs the report screen: the user fills three text fields, attaches up to three cropped photos
 * and submits them through AccusationModel. Photos pass through onActivityResult: request code 1
 * crops the file temp<photoIndex>.jpg in external storage, code 2 crops the returned Uri, and code
 * 3 delivers the cropped Bitmap. Cropped Bitmaps are kept in imageList, which RemoveImageListener
 * also edits through the package-visible fields. On submit, the photos are Base64-encoded into one
 * comma-separated string, and a matching success response shows a dialog whose button finishes the
 * activity.
 */
package com.aldarix.activity.validation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.callback.AjaxStatus;
import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.AccusationModel;
import com.aldarix.activity.protocol.models.ACCUSATION;
import com.aldarix.dialog.CustomDialogBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JubaoActivity extends BaseActivity {

	private EditText contentEdit;
	private EditText usernameEdit;
	private EditText levelEdit;
	private Button submitButton;
	 ImageView addPhotoView;
	 LinearLayout imageContainer;
	  /**
	   * Number used in the temp file name that request code 1 crops; this class only reads it, so
	   * here it stays 0.
	   */
	  int photoIndex=0;
      Intent navIntent=null;
      /**
       * Bitmaps waiting for upload, in display order. onClick, onActivityResult and
       * RemoveImageListener all compare its size against 2 to cap the count at three.
       */
      List imageList = new ArrayList();
      private AccusationModel accusationPresenter;
	  private List spareList = new ArrayList();
     public static String CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/androidCach/";
	 public static String IMAGE_CACHE_DIR = CACHE_DIR + "img/";
	/**
	 * Builds a full-width bottom dialog from bottom_dialog with camera, gallery and cancel
	 * buttons. The dialog closes when the user touches outside it.
	 */
	private void showPickDialog() {
		View view = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
		Dialog dialog = new Dialog(this, R.style.dialog_bottom_full);
		dialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		// 设置显示位置
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// The buttons are looked up on the window only after show(), from the view set on it here.
		window.setContentView(view);

		Button takePicButton = (Button) window.findViewById(R.id.takePicButton);
		Button picButton = (Button) window.findViewById(R.id.picButton);
		Button cancelButton = (Button) window.findViewById(R.id.cancleButton);

		takePicButton.setOnClickListener(new TakePhotoListener(this));
		picButton.setOnClickListener(new PickPhotoListener(this));
		// Cancel only dismisses the dialog; the other two listeners receive this activity.
		cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));
	}
     /**
      * Asks the system crop activity for a square 1:1 crop scaled to 1000x1000 and returned inline
      * as a Bitmap under "data". The result comes back to onActivityResult with request code 3.
      */
     public void cropImage(Uri uri) {
       Intent intent = new Intent("com.android.camera.action.CROP");
       intent.setDataAndType(uri, "image/*");
       intent.putExtra("crop", "true");
       intent.putExtra("aspectX", 1);
       intent.putExtra("aspectY", 1);
       intent.putExtra("outputX", 1000);
       intent.putExtra("outputY", 1000);
       intent.putExtra("return-data", true);
       startActivityForResult(intent, 3);
     }

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		// Only the upload URL combined with status code 200 in the presenter's parsed response
		// counts. Any other response is ignored.
		if(json != null && url.contains("Product/ArchivesApi/commupload/alt/json") && accusationPresenter.response.status.code ==200) {
			CustomDialogBuilder builder=new CustomDialogBuilder(this);
	        builder.setTitle("提交成功");
	        builder.setMessage("我们会尽快处理举报信息");

	        builder.setNegativeButton(getString(R.string.close),new FinishOnClickListener(this));
	        
		    Dialog dialog = builder.create();
		    dialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result of any request code returns here, before the super call at the end.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		// Code 1 needs no returned Intent, so it is handled before the null-data check. The
		// picture is read back from the external storage root, for example temp0.jpg.
		if (requestCode == 1) {
			cropImage(Uri.fromFile(new File(Environment
					.getExternalStorageDirectory()
					+ "/temp"
					+ photoIndex
					+ ".jpg")));
		}
		// Codes 2 and 3 need the returned Intent; without it nothing more happens, not even the
		// super call.
		if (data == null) {
			return;
		}
		if (requestCode == 2) {
			cropImage(data.getData());
		}
		// The crop result: the Bitmap from the "data" extra is appended to imageList, and the
		// whole photo row is rebuilt from the list.
		if (requestCode == 3) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap photo = extras.getParcelable("data");
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				photo.compress(Bitmap.CompressFormat.JPEG, 0, stream);
				imageList.add(photo);
				imageContainer.removeAllViews();
				// Each pass inflates a fresh item view sized like addPhotoView and shows
				// imageList.get(i). It also hands the delete button the index i and the item view,
				// which RemoveImageListener needs.
				for (int i=0; i<imageList.size(); i++) {
				  LinearLayout container = (LinearLayout)View.inflate(this, R.layout.imglayout_item, null);
					ImageView imgView = (ImageView) container.findViewById(R.id.photoImageView);
					ImageView delButton = (ImageView) container.findViewById(R.id.deleteImageView);
					imgView.setImageBitmap(photo);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					addPhotoView.getWidth(), addPhotoView.getHeight());
					imgView.setLayoutParams(lp);
					
					imgView.setImageBitmap((Bitmap) imageList.get(i));
					imageContainer.addView(container);
					delButton.setOnClickListener(new RemoveImageListener(this, i, container));
					// After the third crop, size is 3 > 2, so the add button goes GONE. It becomes
					// visible again once a photo is removed.
					if (imageList.size() >2)
						addPhotoView.setVisibility(View.GONE);
					else
						addPhotoView.setVisibility(View.VISIBLE);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		  case R.id.textViewMyjubao:
			  navIntent = new Intent(this, NotpassActivity.class);
			  startActivity(navIntent);
			break;
		  case R.id.addPhotoView:
			  // At three photos, another pick is refused with a toast; below that, the pick dialog
			  // opens.
			  if (imageList.size() > 2) {
				  showToast("只能上传三张照片");
			  addPhotoView.setVisibility(View.GONE);
			  }
			else {
				addPhotoView.setVisibility(View.VISIBLE);
			  showPickDialog();
			}
			  break;
		  // The report takes contentEdit as foodName, levelEdit as maker and usernameEdit as
		  // producer, plus the user identity and the encoded photos.
		  case R.id.submitButton:
			  ACCUSATION accusation = new ACCUSATION();
			  accusation.foodName = contentEdit.getText().toString();
			  accusation.maker = levelEdit.getText().toString();
			  accusation.producer = usernameEdit.getText().toString();
			  accusation.userId = getIdentity();
			  accusation.uploadFile = encodePhotos();
			   accusationPresenter.submitAccusation(accusation);
			   // This listener is also registered in initViews; this call adds it again after each
			   // submit.
			   accusationPresenter.addResponseListener(this);
			  break;
		  default:
			  break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.activity_jubao);
		// initViews runs after the layout is set because it looks up views by id.
		initViews();
		initTitleBar();
		setTitle(R.string.my_jubao);
	}

	/**
	 * The photos for upload_file: each one JPEG (the quality of the crop step) in Base64, separated
	 * by commas.
	 */
	String encodePhotos() {
		StringBuilder photos = new StringBuilder();
		for (Object photo : imageList) {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 0, stream);
			// A comma goes before every photo except the first. One photo therefore gives no
			// comma, and an empty list gives an empty string.
			if (photos.length() > 0) {
				photos.append(',');
			}
			// NO_WRAP keeps each Base64 block free of line breaks, so commas are the only
			// separators.
			photos.append(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
		}
		return photos.toString();
	}

	/**
	 * Creates the presenter and registers this activity before any submit can happen, since
	 * onResponse dereferences it.
	 */
	protected void initViews() {
		accusationPresenter = new AccusationModel(this);
		accusationPresenter.addResponseListener(this);
		addPhotoView = (ImageView) findViewById(R.id.addPhotoView);
		contentEdit = (EditText) findViewById(R.id.eidtTextARZhenfang);
		usernameEdit = (EditText) findViewById(R.id.eidtTextARUsername);
		levelEdit = (EditText) findViewById(R.id.eidtTextAddress);
		imageContainer = (LinearLayout) findViewById(R.id.imgContainerView);
		submitButton = (Button) findViewById(R.id.submitButton);
		// This activity handles both clicks in onClick, matching on view id.
		addPhotoView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
}
