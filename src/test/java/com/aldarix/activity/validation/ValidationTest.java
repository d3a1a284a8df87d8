/*
 * Drives food verification under Robolectric. Barcodes are sent to the shop server either from a
 * camera preview frame or from the entry field. A known code opens ValidationActivity, whose
 * WebView bridge passes the product to the asset page, and an unknown code opens NotpassActivity.
 * The history lists the logged-in user's checks and deletes one by swiping, and the report screen
 * sends the text fields and two cropped photos to the server. Camera frames are built by frame,
 * which draws a real EAN-13 code, and photo results are played back through addPhoto.
 */
package com.aldarix.activity.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.ScreenDriver;
import com.aldarix.activity.album.FakeMediaStore;
import com.aldarix.activity.HomeMainActivity;
import com.aldarix.activity.ScanningActivity;
import com.aldarix.activity.ViewPagerActivity;
import com.aldarix.activity.web.WebPageLoader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.Collections;
import java.util.Scanner;

/**
 * Food verification: the camera scan and the barcode entry check a code (pcheck), the result page
 * shows the product through its bridge, the history lists and deletes checks, a product is
 * reported with photos, and the verification tabs hold the two ways in.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

	/**
	 * A code the shop server knows; the tests expect it to pass.
	 */
	private static final String KNOWN = "6901234567892";
	/**
	 * A code the shop server does not know; the tests expect it to fail.
	 */
	private static final String UNKNOWN = "6900000000001";

	@Test
	public void scanningAFrameWithABarcodeBeepsAndOpensTheResult() throws Exception {
		// Every media source is given a 150 ms duration and no preparation delay, so the beep
		// player can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		ScanningActivity scan = ScreenDriver.launch(ScanningActivity.class);
		SurfaceView preview = (SurfaceView) ScreenDriver.view(scan, "preview_view");
		SurfaceHolder holder = preview.getHolder();
		// Robolectric's fake surface holder does not create the surface by itself, so each
		// registered callback is called to let the activity start the camera preview.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		Camera camera = ReflectionHelpers.getField(scan, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		assertTrue(shadowOf(camera).isPreviewing());

		// a frame without a barcode: the one-shot callback is used up and the next frame is asked for
		ScreenDriver.idle(0);
		// A blank frame decodes to nothing. Clearing the callback and then waiting for a new one
		// shows the activity asks for the next frame.
		shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
		camera.setOneShotPreviewCallback(null);
		assertTrue(ScreenDriver.waitFor(() -> ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != null));
		assertNull(shadowOf(scan).peekNextStartedActivity());

		shadowOf(camera).invokePreviewCallback(frame(KNOWN, size.width, size.height));
		assertTrue(ScreenDriver.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null));
		// The beep is playing by the time the result is opened.
		assertTrue(((MediaPlayer) ReflectionHelpers.getField(scan, "mediaPlayer")).isPlaying());
		Intent result = shadowOf(scan).getNextStartedActivity();
		assertEquals(ValidationActivity.class.getName(), result.getComponent().getClassName());
		// The strJson extra carries the check's JSON, whose p_barcode is the scanned code.
		assertEquals(KNOWN, new JSONObject(result.getStringExtra("strJson")).getString("p_barcode"));
	}

	@Test
	public void enteredBarcodeIsCheckedAndTheResultPageShowsItThroughTheBridge() throws Exception {
		ScanTActivity entry = ScreenDriver.launch(ScanTActivity.class);
		// Twelve digits are refused on the client with a toast, and nothing is started.
		enter(entry, "690123456789");
		assertEquals("条码输入错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(entry).peekNextStartedActivity());

		enter(entry, UNKNOWN);
		assertTrue(ScreenDriver.waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null));
		assertTrue(ScreenDriver.next(entry) instanceof NotpassActivity);

		enter(entry, KNOWN);
		assertTrue(ScreenDriver.waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null));
		Activity page = ScreenDriver.next(entry);
		assertTrue(page instanceof ValidationActivity);

		// the page is the asset, and its bridge hands it the product and opens a tapped image
		WebView web = (WebView) ScreenDriver.view(page, "validationWebView");
		assertEquals("file:///android_asset/verification/index.html", shadowOf(web).getLastLoadedUrl());
		try (InputStream in = page.getAssets().open("verification/index.html")) {
			// The \A delimiter makes the Scanner return the whole stream as one token.
			String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			assertTrue(html.contains("verification.initLoad()") && html.contains("function showData("));
		}
		WebPageLoader bridge = (WebPageLoader) shadowOf(web).getJavascriptInterface("verification");
		// initLoad makes the WebView load a javascript: URL calling showData with the product JSON
		// and the image host, checked below by its prefix, suffix and product name.
		bridge.initLoad();
		String script = shadowOf(web).getLastLoadedUrl();
		assertTrue(script.startsWith("javascript:showData('{") && script.endsWith("','http://img.shop.example')"));
		assertTrue(script.contains("\"p_name\":\"全脂纯牛奶\""));
		bridge.getImageUrl("http://img.shop.example/Uploads/product/1.jpg");
		// The activity start is run only after the main looper idles.
		ScreenDriver.idle(0);
		Intent gallery = shadowOf(page).getNextStartedActivity();
		assertEquals(ViewPagerActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals(Collections.singletonList("http://img.shop.example/Uploads/product/1.jpg"),
				gallery.getStringArrayListExtra("imageUrls"));
	}

	@Test
	public void historyListsTheUsersChecksAndSwipingDeletesOne() throws Exception {
		ScanTActivity entry = ScreenDriver.launch(ScanTActivity.class);
		ScreenDriver.click(entry, "historyLinkTextView");
		assertEquals("登录后才能查看该信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(entry).peekNextStartedActivity());

		assertFalse(ScreenDriver.logIn().isEmpty());
		enter(entry, KNOWN);
		// getNextStartedActivity takes the intent off the queue, so the second wait cannot succeed
		// on the first check's screen.
		assertTrue(ScreenDriver.waitFor(() -> shadowOf(entry).getNextStartedActivity() != null));
		enter(entry, UNKNOWN);
		assertTrue(ScreenDriver.waitFor(() -> shadowOf(entry).getNextStartedActivity() != null));

		ScreenDriver.click(entry, "historyLinkTextView");
		Activity history = ScreenDriver.next(entry);
		ListView list = (ListView) ScreenDriver.view(history, "listViewZhenfang");
		assertTrue(ScreenDriver.waitFor(() -> list.getChildCount() >= 2));
		int before = list.getAdapter().getCount();
		// The latest check is listed first, so the unknown code entered last is row 0.
		assertEquals(UNKNOWN, ((TextView) list.getChildAt(0).findViewById(R.id.code)).getText().toString());
		assertEquals("未通过认证", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
		assertEquals("通过认证", ((TextView) list.getChildAt(1).findViewById(R.id.status)).getText().toString());

		ScreenDriver.swipeAndTapMenu(list.getChildAt(0));
		// Deleting is confirmed by the toast after the server replies; the adapter then holds one
		// entry fewer.
		assertTrue(ScreenDriver.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(before - 1, list.getAdapter().getCount());

		// the server no longer lists it
		Activity again = ScreenDriver.launch(VerifyActivity.class);
		ListView reloaded = (ListView) ScreenDriver.view(again, "listViewZhenfang");
		// A freshly launched history reloads from the server, so the shorter count shows the
		// server dropped the check.
		assertTrue(ScreenDriver.waitFor(() -> reloaded.getAdapter().getCount() == before - 1));
		// getView with a null convertView builds the first row even though it is not laid out.
		assertEquals(KNOWN, ((TextView) reloaded.getAdapter().getView(0, null, reloaded).findViewById(R.id.code)).getText().toString());
	}

	@Test
	public void notPassedProductIsReportedWithItsPhotos() throws Exception {
		FakeMediaStore.install();
		Activity notpass = ScreenDriver.launch(NotpassActivity.class);
		ScreenDriver.click(notpass, "textViewMyjubao");
		// The report screen is opened from the not-passed screen's report link.
		JubaoActivity report = (JubaoActivity) ScreenDriver.next(notpass);
		((TextView) ScreenDriver.view(report, "eidtTextARZhenfang")).setText("散装辣条");
		((TextView) ScreenDriver.view(report, "eidtTextARUsername")).setText("某食品厂");
		((TextView) ScreenDriver.view(report, "eidtTextAddress")).setText("某县某镇");

		// camera: the shot goes to temp0.jpg, which is then cropped
		addPhoto(report, R.id.takePicButton, null);
		// gallery: the picked image is cropped
		addPhoto(report, R.id.picButton, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// Each cropped photo adds one child to the container, so two photos give two.
		assertEquals(2, ((ViewGroup) ScreenDriver.view(report, "imgContainerView")).getChildCount());

		ScreenDriver.click(report, "submitButton");
		// Earlier picker dialogs also count as the latest dialog, so the wait needs the one with a
		// message view.
		assertTrue(ScreenDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) != null));
		Dialog done = ShadowDialog.getLatestDialog();
		assertEquals("我们会尽快处理举报信息", ((TextView) done.findViewById(R.id.message)).getText().toString());
		JSONArray reports = shopserver.ShopServer.admin("reports", Collections.emptyMap()).getJSONArray("show_data");
		// The report just sent is the last entry the server's admin call lists.
		JSONObject sent = reports.getJSONObject(reports.length() - 1);
		assertEquals("散装辣条", sent.getString("food_name"));
		assertEquals("某食品厂", sent.getString("producer"));
		assertEquals("某县某镇", sent.getString("maker"));
		// upload_file joins the photos with commas, each Base64 encoded; both must decode to some
		// bytes.
		String[] photos = sent.getString("upload_file").split(",");
		assertEquals(2, photos.length);
		assertTrue(Base64.decode(photos[0], Base64.DEFAULT).length > 0);
		assertTrue(Base64.decode(photos[1], Base64.DEFAULT).length > 0);

		done.findViewById(R.id.negativeButton).performClick();
		// The negative button of the confirmation finishes the report screen.
		assertTrue(report.isFinishing());
	}

	@Test
	public void verificationTabOpensTheTabsWithScanAndBarcodeEntry() throws Exception {
		HomeMainActivity home = ScreenDriver.launch(HomeMainActivity.class);
		// Selecting tab index 2 on the home screen's static tab host starts TabsActivietiy.
		HomeMainActivity.tabHost.setCurrentTab(2);
		TabsActivietiy tabs = (TabsActivietiy) ScreenDriver.next(home);
		TabHost host = tabs.getTabHost();
		// The tabs open on index 1, and the screen started for it is ScanTActivity.
		assertEquals(1, host.getCurrentTab());
		assertEquals(ScanningActivity.class.getName(), tabIntent(host, "首页").getComponent().getClassName());
		assertEquals(ScanTActivity.class.getName(), tabIntent(host, "食品购买").getComponent().getClassName());
		assertTrue(ScreenDriver.next(tabs) instanceof ScanTActivity);

		tabs.selectTab("first");
		// selectTab with "first" moves to index 0.
		assertEquals(0, host.getCurrentTab());
	}

	private static Intent tabIntent(TabHost host, String tag) {
		// The tab content is read back from the spec stored under its indicator tag.
		return shadowOf(shadowOf(host).getSpecByTag(tag)).getContentAsIntent();
	}

	private static void enter(ScanTActivity entry, String code) {
		((TextView) ScreenDriver.view(entry, "codeEdit")).setText(code);
		ScreenDriver.click(entry, "queryButton");
	}

	/** Opens the photo picker, takes the button's way in, and answers the crop with a bitmap. */
	private static void addPhoto(JubaoActivity report, int button, Intent picked) {
		ScreenDriver.click(report, "addPhotoView");
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		ShadowActivity shadow = shadowOf(report);
		ShadowActivity.IntentForResult way = shadow.getNextStartedActivityForResult();
		shadow.receiveResult(way.intent, Activity.RESULT_OK, picked);
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(3, crop.requestCode);
		if (picked == null) {
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, way.intent.getAction());
			Uri shot = way.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			assertTrue(shot.getPath().endsWith("/temp0.jpg"));
			// The crop reads the same temp0.jpg file that the camera was told to write.
			assertEquals(shot.getPath(), crop.intent.getData().getPath());
		} else {
			assertEquals(Intent.ACTION_PICK, way.intent.getAction());
			// From the gallery, the crop works on the picked content URI itself.
			assertEquals(picked.getData(), crop.intent.getData());
		}
		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		shadow.receiveResult(crop.intent, Activity.RESULT_OK, cropped);
	}


	/** An NV21 preview frame: white, with the EAN-13 code drawn in black when one is given. */
	private static byte[] frame(String code, int width, int height) throws Exception {
		// An NV21 frame is a full-size luma plane followed by interleaved chroma at a quarter of
		// the size, so it takes 1.5 bytes per pixel. For example, 640 by 480 gives 307200 plus
		// 153600, that is 460800 bytes.
		byte[] frame = new byte[width * height * 3 / 2];
		java.util.Arrays.fill(frame, 0, width * height, (byte) 255);
		// Luma 255 with neutral chroma 128 makes a plain white image.
		java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
		if (code != null) {
			BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, width * 3 / 4, height / 3);
			// The code is centred using the matrix's own size, which the writer may widen beyond
			// the width asked for. For 640 by 480 with a 480 by 160 matrix, left is 80 and top is
			// 160.
			int left = (width - bars.getWidth()) / 2, top = (height - bars.getHeight()) / 2;
			for (int y = 0; y < bars.getHeight(); y++) {
				for (int x = 0; x < bars.getWidth(); x++) {
					if (bars.get(x, y)) {
						// Only the luma byte is set to 0 for a bar; the chroma stays neutral, so
						// bars come out black.
						frame[(top + y) * width + left + x] = 0;
					}
				}
			}
		}
		return frame;
	}
}
