/*
 * Return-goods form for one order. Photos from the camera (request 2) or a custom album (request
 * 1) gather in imagePaths, which is mirrored into the shared AppState.selectedPaths that
 * PhotoPickFragment shows. On submit, every selected file is uploaded through BackOrderModel.
 * onResponse counts successful uploads, and once the count matches the selection it trims the
 * collected ids and posts the return.
 */
package com.aldarix.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.album.CustomAlbumActivity;
import com.aldarix.activity.album.PhotoPickFragment;
import com.aldarix.activity.api.BackOrderModel;
import com.aldarix.activity.protocol.models.OrderItem;
import com.aldarix.ui.dialog.ActionDialog;
import com.calrolin.framework.util.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TuihuoActivity extends BaseActivity implements View.OnClickListener {
	private OrderItem order;
	private TextView totalText;
	private EditText reasonInput;
	private EditText descInput;
	private Button submitButton;
	private ActionDialog photoDialog;
	private File photoFile;
	private RelativeLayout addImageLayout;
	private FrameLayout imageContainer;
	private PhotoPickFragment imageHelper;

	private BackOrderModel refundApi;
	
	private List pendingImages = new ArrayList();
	
	private List uploadedImages = new ArrayList();
	
	/**
	 * Successful uploads in the current batch; reset to 0 before each batch and compared with
	 * AppState.selectedPaths.size().
	 */
	private int uploadCount = 0;
	
	/**
	 * Image ids for backimg; empty until a whole batch uploads, and while empty a submit tap
	 * uploads first instead of posting directly.
	 */
	private String uploadedImageList = "";
	
	private int currentIndex = 0;
	
	@Override
	public void onResponse(String url, JSONObject response,
			com.androidquery.callback.AjaxStatus status) {
		if (url.contains("Order/OrderApi/backupimg/alt/json")) {
			if (refundApi.backupImgResponse.status.code == 200) {
				uploadCount ++;
				// Example: with three selected paths, only the third successful reply triggers the
				// trim and submit.
				if (AppState.selectedPaths.size() == uploadCount) {
					showToast("上传成功");
					uploadedImageList = refundApi.imageIds;
					// Drops the final character of the ids gathered by refundApi, for example
					// "5,6," becomes "5,6"; imageIds must hold at least one character here.
					uploadedImageList = uploadedImageList.substring(0, uploadedImageList.length() - 1);
					
					submitBack();
				}
			} else {
				// uploadedImageList stays empty after a failure, so the next submit tap re-uploads
				// the whole selection.
				dismissLoading();
				showToast("图片上传失败");
			}
		} else if (url.contains("Order/OrderApi/backorder/alt/json")) {
			dismissLoading();
			if (refundApi.backOrderResponse.status.code == 200) {
				showToast("退货成功");
				finish();
			} else {
				showToast(refundApi.backOrderResponse.status.message);
			}
		}
	}
	
	private void submitBack() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("identity", order.identity);
		map.put("backmoney", totalText.getText().toString());
		map.put("backreason", reasonInput.getText().toString());
		map.put("backdesc", descInput.getText().toString());
		map.put("backimg", uploadedImageList);
		
		showLoading("");
		refundApi.backOrder(map);
		refundApi.addResponseListener(this);
	}

	//用来存储图片路径的一个集合对象
	private ArrayList imagePaths = new ArrayList<String>(); 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 2){
				// photoFile was chosen when the camera was launched, and the capture was written
				// there through EXTRA_OUTPUT.
				String path = photoFile.getAbsolutePath();
				Log.v("rq", "path " + path);
				imagePaths.add(path);
				// The shared list is replaced wholesale so the fragment and the upload loop see
				// exactly imagePaths.
				AppState.selectedPaths.clear();
				AppState.selectedPaths.addAll(imagePaths);
				imageContainer.setVisibility(View.VISIBLE);
				addImageLayout.setVisibility(View.GONE);
				addFragment(imageHelper, R.id.img_gallery);

				for (int i = 0; i < AppState.selectedPaths.size(); i++) {
					Log.d("RESULT", "Utils.pdList==:"+AppState.selectedPaths.get(i));
				}
			} else if (requestCode == 1) {
				// The album's choice comes back under "CHOICEPICTAG" and is appended to
				// imagePaths.
				ArrayList resultList=data.getStringArrayListExtra("CHOICEPICTAG");
				imagePaths.addAll(resultList);
				if (!imagePaths.isEmpty()) {
					imageContainer.setVisibility(View.VISIBLE);
					addImageLayout.setVisibility(View.GONE);
					AppState.selectedPaths.clear();
					AppState.selectedPaths.addAll(imagePaths);
					addFragment(imageHelper, R.id.img_gallery);
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.img_add:
			// The picker is blocked only when exactly three paths are held.
			if (imagePaths.size() != 3) {
				photoDialog.show();
			}
			else{
				showToast("只能上传三张图片!");
			}
			break;
		case R.id.return_goods:
			// Checks run in order (an image, a reason, then a description), and the first failure
			// toasts and returns.
			if (imagePaths.size() == 0) {
				showToast("请上传退货图片！");
				return;
			}
			if ("".equals(reasonInput.getText().toString()) 
					|| reasonInput.getText().toString() == null) {
				showToast("请填写退货原因！");
				return;
			}
			if ("".equals(descInput.getText().toString()) 
					|| descInput.getText().toString() == null) {
				showToast("请填写退款说明");
				return;
			}
			
			// The loading text is the selected image count, for example "3".
			showLoading(AppState.selectedPaths.size() + "");
			if (uploadedImageList.equals("")) {
				uploadCount = 0;
				refundApi.imageIds = "";
				refundApi.addResponseListener(this);
				// One upload per selected path; each reply is counted separately in onResponse.
				for (int i = 0; i < AppState.selectedPaths.size() ;i++) {
					File file = new File((String) AppState.selectedPaths.get(i));
					refundApi.backupImage(file,order.identity);
				}
			} else {
				submitBack();
			}
			
			break;
		case R.id.tvCamera: {
			// 第一种方式是拍照带返回值的
			AppState.photoDir.mkdirs();
			photoFile = new File(AppState.photoDir,
					AppState.createImageFileName());
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(photoFile));
			startActivityForResult(intent, 2);

			photoDialog.dismiss();
		}
			break;
		case R.id.tvGallery:{
			Intent intent = new Intent(this,
					CustomAlbumActivity.class);
			intent.putStringArrayListExtra("CHOICEPICTAG",imagePaths);
			startActivityForResult(intent, 1);
			photoDialog.dismiss();
		}
		    break;
		case R.id.tvCancel:
			photoDialog.dismiss();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuihuo);
		
		initTitleBar();
		
		// Read before initViews, which uses order.price and order.buyNum for the amount.
		order = (OrderItem) getIntent().getExtras().getSerializable("order");
		
		initViews();
	}

	protected void initViews() {
		photoDialog = new ActionDialog(this, this);
		imageHelper = new PhotoPickFragment();
		imageContainer = (FrameLayout) findViewById(R.id.img_gallery);
	
		addImageLayout = (RelativeLayout) findViewById(R.id.img_add);
		addImageLayout.setOnClickListener(this);
		totalText = (TextView) findViewById(R.id.moneys);
		reasonInput = (EditText) findViewById(R.id.tuihuoyuanyin);
		descInput = (EditText) findViewById(R.id.order_remarks);
		submitButton = (Button) findViewById(R.id.return_goods);
		
		addImageLayout.setOnClickListener(this);
		
		imageContainer = (FrameLayout) findViewById(R.id.img_gallery);

		setTitle(R.string.refund);
		
		// Price times quantity as a double string, for example "12.5" and "2" give "25.0";
		// non-numeric values throw NumberFormatException.
		totalText.setText(
				String.valueOf(
						(Double.parseDouble(order.price) 
								* Integer.parseInt(order.buyNum))));
		
		refundApi = new BackOrderModel(this);
		refundApi.addResponseListener(this);
		submitButton.setOnClickListener(this);
	}

}
