package com.aldarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldarix.activity.api.LoginModel;
import com.aldarix.app.ChildApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens under Robolectric as a user would: launches an activity, follows the
 * screen that it starts, clicks views by id name, waits for replies and records what shows.
 */
public final class ScreenDriver {

	private ScreenDriver() {
	}

	/** Starts the stand-in shop server once per JVM. */
	public static void startServer() {
		shopserver.ShopServer.start();
	}

	/** Logs the demo user in through the app's own LoginModel; returns the user id. */
	public static String logIn() {
		Context context = RuntimeEnvironment.getApplication();
		startServer();
		new LoginModel(context).login("13800138000", "123456", "android");
		// Login replies arrive asynchronously. If no user id is stored within 10 s, the getString
		// default is returned.
		waitFor(() -> !ChildApp.getUserPreferences(context).getString("_user_id", "").isEmpty());
		return ChildApp.getUserPreferences(context).getString("_user_id", "");
	}

	public static <T extends Activity> T launch(Class<T> type) {
		startServer();
		return Robolectric.buildActivity(type).setup().get();
	}

	public static Activity launch(Intent intent) throws ClassNotFoundException {
		startServer();
		// The intent must name an explicit component; its class is loaded by name and must be an
		// Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper's clock forward. */
	public static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Lets background replies reach the main thread until the condition holds or 10 s pass. */
	public static boolean waitFor(BooleanSupplier condition) {
		// The deadline is wall-clock time, not the looper's clock, and the 20 ms sleeps let
		// background threads deliver their replies.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return false;
	}

	/**
	 * The screen that the activity started last, launched; null when it started none. Under
	 * Robolectric a TabActivity's TabHost only keeps each tab's intent, so for a tab activity that
	 * started nothing this launches the screen of its current tab.
	 */
	public static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			intent = shownTab(from);
		}
		return intent == null ? null : launch(intent);
	}

	/** The screen that a TabActivity's current tab shows, which Robolectric does not start; null for other screens. */
	public static Intent shownTab(Activity from) {
		return from instanceof TabActivity ? shadowOf(shadowOf(((TabActivity) from).getTabHost()).getCurrentTabSpec()).getContentAsIntent() : null;
	}

	/** Swipes a list row to the left as a finger does, then taps the menu that it shows at the row's end. */
	public static void swipeAndTapMenu(View row) {
		ViewGroup list = (ViewGroup) row.getParent();
		// y is in the list's coordinates because getTop is relative to the parent. Example: a 720
		// px row starts at x 700, moves in 80 px steps to 300 and lifts at 300.
		float y = row.getTop() + row.getHeight() / 2f, x = row.getWidth() - 20;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - 80 * i, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 400, y, 0));
		// The tap lands 100 ms later at the starting point, where the revealed menu sits.
		list.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 150, MotionEvent.ACTION_UP, x, y, 0));
	}

	public static int id(Activity activity, String name) {
		// Names are looked up in this one package; an unknown name gives 0.
		return activity.getResources().getIdentifier(name, "id", "com.aldarix.activity");
	}

	public static View view(Activity activity, String idName) {
		return activity.findViewById(id(activity, idName));
	}

	public static void click(Activity activity, String idName) {
		view(activity, idName).performClick();
		// Idling after the click runs whatever the click posted before the caller checks the
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the visible text views, in layout order. */
	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** The texts of the visible text views under the view, in layout order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// INVISIBLE and GONE views are skipped along with all their children, and empty texts are
		// left out.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Draws the screen into target/screens/NAME.png. */
	public static File screenshot(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// createBitmap rejects zero sizes, so a window that has not been laid out still yields a
		// 1x1 image.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		// The folder is created first because FileOutputStream does not create directories. The
		// path is relative to the working directory.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

}
