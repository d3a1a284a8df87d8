package com.aldarix.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aldarix.R;
import com.aldarix.activity.api.BarcodeCheckModel;
import com.aldarix.activity.validation.NotpassActivity;
import com.aldarix.activity.validation.ValidationActivity;
import com.androidquery.callback.AjaxStatus;
import com.google.zxing.Result;

import org.json.JSONObject;

/**
 * The camera scan. The camera preview shows in preview_view, and its frames are decoded with zxing
 * on a decode thread until one holds a barcode. That beeps and is checked (pcheck) like a code
 * typed in ScanTActivity: a product that is found opens ValidationActivity, any other answer
 * NotpassActivity.
 */
public class ScanningActivity extends BaseActivity implements SurfaceHolder.Callback,
		Camera.PreviewCallback {
	/**
	 * Non-null only between a successful initCamera and onPause. requestPreviewFrame checks it, so
	 * a frame request after a failed open does nothing.
	 */
	Camera camera;
	private ScanningHandler handler;
	/**
	 * Set in surfaceCreated and cleared in surfaceDestroyed. onResume uses it to choose between
	 * opening the camera now and waiting for the surface callback.
	 */
	private boolean hasSurface;
	private MediaPlayer mediaPlayer;
	private BarcodeCheckModel apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan);
		initTitleBar();
		setTitle(R.string.scan_title);
		apiClient = new BarcodeCheckModel(this);
		apiClient.addResponseListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		// The camera can show its preview only once the surface exists.
		if (hasSurface) {
			initCamera(holder);
		} else {
			holder.addCallback(this);
		}
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mediaPlayer = MediaPlayer.create(this, R.raw.beep);
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(new LoopCompletionListener(this));
		}
	}

	@Override
	protected void onPause() {
		// Teardown runs in reverse order of setup. The decode thread and its queued messages go
		// first, then the camera, then the player. Each field is nulled so the next onResume
		// starts fresh.
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onPause();
	}

	private void initCamera(SurfaceHolder holder) {
		try {
			// Camera.open() returns null on a device without a back-facing camera. The next call
			// then throws, which lands in the same catch.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
		} catch (Exception e) {
			showToast("无法打开摄像头");
			// On failure no handler is created, so no frame is ever requested.
			return;
		}
		camera.startPreview();
		// The new handler sends restart_preview at once, which starts the frame loop. That is why
		// it is created after startPreview.
		handler = new ScanningHandler(this);
	}

	/** Asks the camera for its next preview frame, which arrives in onPreviewFrame. */
	void requestPreviewFrame() {
		if (camera != null) {
			// A one-shot callback delivers a single frame. Every further frame needs a new
			// request, which the handler makes on decode_failed.
			camera.setOneShotPreviewCallback(this);
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frames that arrive after onPause has nulled the handler are dropped.
		if (handler != null) {
			Camera.Size size = camera.getParameters().getPreviewSize();
			// The preview width and height travel as arg1 and arg2, so the decoder can read the
			// raw frame bytes.
			handler.decodeHandler.obtainMessage(R.id.decode, size.width, size.height, data).sendToTarget();
		}
	}

	/** A frame held a barcode: beep and check it, with the user's id when logged in. */
	void handleDecode(Result result) {
		// mediaPlayer is null when MediaPlayer.create failed; the scan then goes on without a
		// beep.
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
		String code = result.getText();
		String key = getIdentity();
		if (key.equals("")) {
			apiClient.checkBarcode(code);
		} else {
			apiClient.checkBarcodeForUser(code, key);
		}
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		// Only the pcheck reply is handled. Replies from any other URL are ignored.
		if (url.contains("Product/PcheckApi/pcheck/alt/json")) {
			Intent intent;
			if (apiClient.response.status.code == 200) {
				intent = new Intent(this, ValidationActivity.class);
				// optString gives an empty string when show_data is missing, so ValidationActivity
				// always receives a non-null extra.
				intent.putExtra("strJson", json.optString("show_data"));
			} else {
				intent = new Intent(this, NotpassActivity.class);
			}
			startActivity(intent);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard stops a repeated surfaceCreated from opening the camera a second time.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// After this, the next onResume registers the callback and waits for a new surface.
		hasSurface = false;
	}
}
