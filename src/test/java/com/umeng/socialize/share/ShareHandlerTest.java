package com.umeng.socialize.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.HomeMainActivity;
import com.umeng.socialize.bean.ShareManager;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The share handler's public calls, as a caller that shares would use them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHandlerTest {

	/**
	 * The stub's singleton keeps signedInUid and the recorded requests from one test to the next,
	 * so each test sets the uid itself.
	 */
	private final ShareManager platform = ShareManager.getInstance();

	@Test
	public void sharesNeedTheUserToSignInOnThePlatform() {
		Activity activity = ScreenDriver.launch(HomeMainActivity.class);
		// With no uid, the stub's authorize answers without "uid", so share shows the failure
		// toast and records no request.
		platform.signedInUid = null;
		ShareHandler handler = new ShareHandler(activity, 1);
		handler.text = "好吃的";
		handler.share(activity, new IgnoringListener());
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		assertTrue(platform.requests.isEmpty());

		platform.signedInUid = "u1";
		handler.mediaObject = new UMVideo("http://img.example/v.mp4");
		handler.share(activity, new IgnoringListener());
		Bundle sent = platform.requests.get(0).bundle;
		assertEquals("好吃的", sent.getString("summary"));
		assertEquals("http://img.example/v.mp4", sent.getString("audio_url"));
	}

	@Test
	public void aLocalImageIsUploadedWhenItHasNoUrl() throws Exception {
		Activity activity = ScreenDriver.launch(HomeMainActivity.class);
		File photo = new File(activity.getCacheDir(), "dish.png");
		// An empty file is enough, because the stub's upload uses only the file's name.
		new FileOutputStream(photo).close();
		platform.signedInUid = "u1";
		platform.requests.clear();
		ShareHandler handler = new ShareHandler(activity, 1);
		handler.mediaObject = new UMImage(photo);
		handler.share(activity, new IgnoringListener());
		// Lets queued main-thread work finish so the request is recorded before it is read.
		ShadowLooper.idleMainLooper();
		Bundle sent = platform.requests.get(0).bundle;
		assertEquals("http://img.example/share/dish.png", sent.getString("imageUrl"));
		assertEquals(null, sent.getString("imageLocalUrl"));
	}

	private static class IgnoringListener implements com.umeng.socialize.core.listener.ShareListener {
		public void onStart(com.umeng.socialize.bean.ShareEntity e) {
		}

		public void onComplete(Bundle b, com.umeng.socialize.bean.ShareEntity e) {
		}

		public void onError(com.umeng.socialize.exception.ShareException x, com.umeng.socialize.bean.ShareEntity e) {
		}

		public void onCancel(com.umeng.socialize.bean.ShareEntity e) {
		}
	}
}
