/*
 * Covers four smaller screens under Robolectric. It checks ImageZoomActivity's paging, its
 * indicator and its touch handling, and the confirm dialog of CustomActivity, which sends text
 * through a chooser. It also checks that SplashLogoActivity hands off to HomeMainActivity on a
 * timer, and that PushUtils logs a bind, then a later message that raises a dialog and starts
 * HomeMainActivity. The touch test builds raw MotionEvents, using twoFingers for events with two
 * pointers, and the timing test advances the clock with ScreenDriver.idle.
 */
package com.aldarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.baiduipush.PushUtils;
import com.aldarix.activity.custom.CustomActivity;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

	@Test
	public void imageZoomPagesLoadFollowTheIndicatorAndDrag() throws Exception {
		ScreenDriver.startServer();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageZoomActivity.class);
		intent.putStringArrayListExtra("imageUrls", new ArrayList<String>(Arrays.asList(
				"http://img.shop.example/p/1.png", "http://img.example/p/2.png")));
		ImageZoomActivity zoom = Robolectric.buildActivity(ImageZoomActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) ScreenDriver.view(zoom, "zoom_viewpager");
		// The pager's last child is the page that is watched; it is cast to ImageView, and the
		// test waits until its drawable has loaded.
		ImageView page = (ImageView) pager.getChildAt(pager.getChildCount() - 1);
		assertTrue(ScreenDriver.waitFor(() -> page.getDrawable() != null));

		pager.setCurrentItem(1);
		// Only setCurrentItem is called, so the pager's page change itself must check the second
		// indicator button.
		assertTrue(((RadioButton) zoom.indicatorGroup.getChildAt(1)).isChecked());

		// The matrix is copied so that the comparison after the drag is made against a snapshot
		// taken now.
		Matrix before = new Matrix(page.getImageMatrix());
		long t = SystemClock.uptimeMillis();
		// A down at (10, 10) followed by a move to (60, 40) is a drag of 50 px right and 30 px
		// down, which must change the image matrix.
		page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
		assertTrue(!before.equals(page.getImageMatrix()));

		// a second finger that lands within 10 px of the first and then spreads starts no pinch
		page.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 15));
		// Nothing is asserted after these two events; they only have to be handled without
		// throwing.
		page.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 200));
	}

	/** Fingers at (10, 10) and (x, 10). */
	private static MotionEvent twoFingers(long t, int action, float x) {
		// Pointer 0 keeps id 0 and pointer 1 gets id 1. With x = 15 the fingers start 5 px apart,
		// inside the 10 px limit above; with x = 200 they spread to 190 px.
		MotionEvent.PointerProperties[] p = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		p[1].id = 1;
		MotionEvent.PointerCoords[] c = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		c[0].x = c[0].y = c[1].y = 10;
		c[1].x = x;
		// The arguments after the coordinates are metaState 0, buttonState 0, xPrecision 1,
		// yPrecision 1, deviceId 0, edgeFlags 0, source 0 and flags 0; both times are t.
		return MotionEvent.obtain(t, t, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void customTextConfirmSendsTheText() throws Exception {
		CustomActivity custom = ScreenDriver.launch(CustomActivity.class);
		ScreenDriver.click(custom, "send_custom_first_img");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The confirm button belongs to the dialog's view, so it is found on the dialog, using an
		// id resolved from the activity's resources.
		dialog.findViewById(ScreenDriver.id(custom, "dialog_button_text_confirm")).performClick();
		// The started intent is a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT, so it
		// is unwrapped before its action and text are checked.
		Intent chooser = shadowOf(custom).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("自定义文本一", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void logoSplashOpensHomeAfterTwoSeconds() throws Exception {
		Activity logo = ScreenDriver.launch(SplashLogoActivity.class);
		ScreenDriver.idle(1000);
		assertEquals(null, shadowOf(logo).getNextStartedActivity());
		// After the first 1000 ms nothing has started; a further 1100 ms brings the total to 2100
		// ms, past the two-second delay.
		ScreenDriver.idle(1100);
		assertTrue(ScreenDriver.next(logo) instanceof HomeMainActivity);
	}

	@Test
	public void pushBindStartsTheLogAndALaterPushShowsTheDialog() {
		Application app = RuntimeEnvironment.getApplication();
		// logText is static, so it is emptied here so that text left by another test cannot
		// satisfy startsWith.
		PushUtils.logText = "";
		PushManager.startWork(app, 0, "key");
		// The bind result is read right after startWork, so in this setup the bind is written
		// under log_text in the default preferences before the call returns.
		String log = PreferenceManager.getDefaultSharedPreferences(app).getString("log_text", "");
		assertTrue(log.startsWith("onBind errorCode=0"));
		// A bind by itself shows no dialog.
		assertEquals(null, ShadowDialog.getLatestDialog());

		// deliver passes the intent to the receiver as an incoming message. The receiver must then
		// show a dialog, log the message in quotes and start HomeMainActivity from the application
		// context.
		PushManager.deliver(app, new Intent(PushMessageReceiver.ACTION_MESSAGE).putExtra("message", "hello"));
		assertNotNull(ShadowDialog.getLatestDialog());
		assertTrue(PushUtils.readLogText(app).contains("message=\"hello\""));
		assertEquals(HomeMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
