/*
 * Edits the user's nickname, sex and avatar. initViews fills the form from stored login data when
 * "forlogin" is "11" or "12" and downloads the head image with Volley. Tapping the avatar opens a
 * dialog whose camera or gallery choice leads, through onActivityResult, to a crop whose file is
 * shown. Save sends the identity, nickname, sex and, when hasPickedImage is set,
 * AppState.cropImageFile through PersonalDataModel. A 200 reply stores name, sex and head image in
 * preferences, reloads the avatar and finishes. Request codes 1 (gallery), 2 (camera) and 3 (crop)
 * tie onClick to onActivityResult.
 */
package com.aldarix.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.PersonalDataModel;
import com.aldarix.activity.protocol.models.POSTUSERS;
import com.aldarix.app.ChildApp;
import com.aldarix.ui.dialog.ActionDialog;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.util.AppState;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.json.JSONObject;

public class PersdataActivity extends BaseActivity{
	ImageView avatarView;
	
	private EditText nicknameInput;
	
	private ImageButton editNicknameButton;
	
	private RadioButton maleRadio;
	
	private RadioButton femaleRadio;
	
	private ImageView maleIcon;
	
	private ImageView femaleIcon;
	
	private ActionDialog photoDialog;

	private PersonalDataModel profileRequest;
	
	private Button saveButton;

	private SharedPreferences prefs;
	
	Intent intent = null;	
	
	POSTUSERS userProfile = null;
		
	/**
	 * Defaults to male; a stored "女" is kept when no radio button is touched.
	 */
	private String sex = "男";
	
	/**
	 * Set in onActivityResult from whether the last result carried an Intent, not from its result
	 * code. Save attaches the crop file only while this is true.
	 */
	private boolean hasPickedImage = false;
	
	private RequestQueue requestQueue;
	
	private final int valueOne = 1;
	
	private final int valueZero = 0;
	/**
	 * Built once, when the class loads, from the external storage path; imageCacheDir nests "img/"
	 * under it.
	 */
	public static String cacheDir = Environment.getExternalStorageDirectory().getPath()+"/androidCach/";
	public static String imageCacheDir=cacheDir+"img/";
	
	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) {
		dismissLoading();
	if (response != null) {
		if (url.contains("PersonCenter/SelfInforApi/setself/alt/json")) {
			if (this.profileRequest.response.status.code == 200) {
				userProfile =  this.profileRequest.response.user;
				// A non-empty head image is also cached under "_head_image" and loaded; otherwise the
				// avatar is reloaded from getHeadImage().
				if(!userProfile.headImage.equals("")){
					// Each successful reply makes its own Volley queue for the single image
					// request.
					requestQueue = Volley.newRequestQueue(this);
					ImageRequest imageRequest = new ImageRequest("http://img.example" + userProfile.headImage, new PersdataAvatarCallback(this), 0, 0, Bitmap.Config.RGB_565,new PersdataFailCallback(this));
					requestQueue.add(imageRequest);
					// Writes go through the preferences field, not through the prefs field that
					// initViews reads "forlogin" from.
					preferences.edit().putString("_head_image",userProfile.headImage).commit();
				}else{
					requestQueue = Volley.newRequestQueue(this);
					ImageRequest imageRequest = new ImageRequest("http://img.example" + getHeadImage(), new PersdataThumbCallback(this), 0, 0, Bitmap.Config.RGB_565,new PersdataLoadFailCallback(this));
					requestQueue.add(imageRequest);
				}
				
				preferences.edit().putString("_user_name",userProfile.userName).commit();
				preferences.edit().putString("sex",userProfile.sex).commit();
				nicknameInput.setText(userProfile.userName);
				// Any sex other than "男" shows the female icon here, while initViews falls back to
				// the male icon for values it does not know.
				if (userProfile.sex.equals("男")) {
					maleIcon.setVisibility(View.VISIBLE);
					femaleIcon.setVisibility(View.INVISIBLE);
				} else {
					maleIcon.setVisibility(View.INVISIBLE);
					femaleIcon.setVisibility(View.VISIBLE);
				}
			showToast("修改成功");
			// The toast and finish run right after the image request is queued, so the download
			// can complete after the screen has closed.
			finish();
			} else {	

				showToast("修改失败");
			}}}
	}

	protected void initViews() {
		avatarView = (ImageView) findViewById(R.id.avatar_imageview);
		
		nicknameInput = (EditText) findViewById(R.id.nickname_input);
		
		editNicknameButton = (ImageButton) findViewById(R.id.edit_nickname_button);
		
		maleRadio = (RadioButton) findViewById(R.id.man_radio);
		
		femaleRadio = (RadioButton) findViewById(R.id.woman_radio);
		
		maleIcon = (ImageView) findViewById(R.id.man_icon);
		
		femaleIcon = (ImageView) findViewById(R.id.woman_icon);
		
		saveButton = (Button) findViewById(R.id.save_button);
		
		photoDialog = new ActionDialog(this, this);	
		
		prefs = ChildApp.getUserPreferences(this);
		// "forlogin" selects how the form is prefilled. The "11" and "12" branches differ only in
		// their callback classes. For any other value, the nickname, avatar and sex icons keep
		// their layout defaults.
		String loginType =prefs.getString("forlogin", "");
		if ("11".equals(loginType)) {
			nicknameInput.setText(getUserName());
			if(getHeadImage() != null && !getHeadImage().equals("")){
				requestQueue = Volley.newRequestQueue(this);
				ImageRequest imageRequest = new
				ImageRequest("http://img.example" + getHeadImage(), new PersdataBitmapCallback(this), 0, 0, Bitmap.Config.RGB_565,new PersdataErrorListener(this));
				requestQueue.add(imageRequest);
			}
			
				
			if(getSex().equals("男")) {
				maleIcon.setVisibility(View.VISIBLE);
				femaleIcon.setVisibility(View.INVISIBLE);
			} else if(getSex().equals("女")) {
				maleIcon.setVisibility(View.INVISIBLE);
				femaleIcon.setVisibility(View.VISIBLE);
			} else {
				maleIcon.setVisibility(View.VISIBLE);
				femaleIcon.setVisibility(View.INVISIBLE);
			}
			
		} else if ("12".equals(loginType)){
			nicknameInput.setText(getUserName());
			if(getHeadImage() != null && !getHeadImage().equals("")){					
				requestQueue = Volley.newRequestQueue(this);
				ImageRequest imageRequest = new
				ImageRequest("http://img.example" + getHeadImage(),new PersdataOtherLoginBitmapCallback(this), 0, 0, Bitmap.Config.RGB_565,new PersdataErrorCallback(this));
				requestQueue.add(imageRequest);

			}
			if(getSex().equals("男")) {
				maleIcon.setVisibility(View.VISIBLE);
				femaleIcon.setVisibility(View.INVISIBLE);
			} else if(getSex().equals("女")) {
				maleIcon.setVisibility(View.INVISIBLE);
				femaleIcon.setVisibility(View.VISIBLE);
			} else {
				maleIcon.setVisibility(View.VISIBLE);
				femaleIcon.setVisibility(View.INVISIBLE);
			}
		}
		
		// This runs for every login type, so sex starts as "女" only when getSex() returns it;
		// otherwise the "男" default stands.
		if ("女".equals(getSex())) {
			sex = "女";
		}
		avatarView.setOnClickListener(this);
		editNicknameButton.setOnClickListener(this);
		maleRadio.setOnClickListener(this);
		femaleRadio.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}
	
	private File photoFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_persdata_activity);
		initViews();
		initTitleBar();
		setTitle(R.string.set_much);
		// The model is created after initViews, which is enough because profileRequest is used
		// only on a save click and in onResponse.
		profileRequest = new PersonalDataModel(this);
		profileRequest.addResponseListener(this);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returned Intent sets the flag, even on a non-OK result, and a result without one
		// clears it. A later save therefore depends on the most recent result.
		if (data == null) {
			hasPickedImage = false;
		} else {
			hasPickedImage = true;
		}
		if (resultCode == Activity.RESULT_OK) {
			// Camera result: the file captured into photoFile is handed to the crop intent, whose
			// result comes back as code 3.
			if (requestCode == 2) {
				Intent intent = AppState.createCropIntent(Uri.fromFile(photoFile), 1, 1, 200, 200);
				if (intent != null) {
					startActivityForResult(intent, 3);
				}
			} else if (requestCode == 1) {				
				// Gallery result: the picked content URI from data is cropped in the same way;
				// this branch needs data to be non-null.
				Intent intent = AppState.createCropIntent(data.getData(), 1, 1, 200, 200);
				if (intent != null) {
					startActivityForResult(intent, 3);
				}
			} else if (requestCode == 3) {
				// The cropped file is only shown here. It is uploaded later from
				// AppState.cropImageFile on save.
				ImageLoader.getInstance().displayImage("file://"+AppState.cropImageFile, avatarView, ChildApp.cachedOptions);
			}
		}
	    super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.avatar_imageview:
			photoDialog.show();
			break;
		case R.id.tvCamera:
			//用来调用手机系统中的照相机功能的
			AppState.cacheDir.mkdirs(); // 创建照片的存储目录
			// The photo goes to a new file named by AppState.createImageFileName in
			// AppState.cacheDir. It is kept in photoFile so the requestCode 2 branch can crop it.
			photoFile = new File(AppState.cacheDir, AppState.createImageFileName());
			Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
			captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(captureIntent, 2);
			photoDialog.dismiss();
			break;
		case R.id.tvGallery:
			Intent pickIntent = new Intent(Intent.ACTION_PICK);
			pickIntent.setType("image/*");
			startActivityForResult(pickIntent, 1);
			photoDialog.dismiss();
			break;
		case R.id.edit_nickname_button:
			nicknameInput.setEnabled(true);
			nicknameInput.setInputType(InputType.TYPE_CLASS_TEXT);
			// The selection is moved to the end before the text is cleared, so the field is
			// emptied for a new nickname and the keyboard is shown.
			nicknameInput.setSelection(nicknameInput.getText().length());
			nicknameInput.setText("");
			nicknameInput.setFocusable(true);
			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.showSoftInput(nicknameInput, 0);
			break;
		case R.id.man_radio:
			maleIcon.setVisibility(View.VISIBLE);
			femaleIcon.setVisibility(View.INVISIBLE);
			// sex changes only through these two radio clicks and the "女" check in initViews; save
			// sends whatever value is current.
			sex = "男";
			break;
		case R.id.woman_radio:
			femaleIcon.setVisibility(View.VISIBLE);
			maleIcon.setVisibility(View.INVISIBLE);
			sex = "女";
			break;
		case R.id.save_button:
			// A blank nickname blocks the save. Otherwise the loading indicator is shown and
			// dismissed again in onResponse.
			if (TextUtils.isEmpty(nicknameInput.getText().toString())) {
				showToast("请输入昵称");
			} else {
				showLoading("");
				if (hasPickedImage) {
					this.profileRequest.updateSelfInfo(this.getIdentity(), AppState.cropImageFile, nicknameInput.getText().toString(), sex);
				} else {
					this.profileRequest.updateSelfInfo(this.getIdentity(), null, nicknameInput.getText().toString(), sex);
				}
			}
			break;
		case 2131100165:
			photoDialog.dismiss();
			break;
		}
	}

}
