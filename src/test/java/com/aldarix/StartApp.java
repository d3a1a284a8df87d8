package com.aldarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.app.Dialog;
import android.widget.TextView;

import com.aldarix.activity.HomeMainActivity;
import com.aldarix.activity.SplashActivity;
import com.aldarix.activity.api.LoginModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: launches the app's launcher screen, lets the clock run to the next screen,
 * prints it and saves its screenshot under target/screens/. Optional -Dsteps="a;b;..." then acts
 * as a user: click:ID clicks the view with that id name, type:ID=TEXT types into it (TEXT code:TO
 * types the latest SMS or mail code that the shop server sent to TO), item:ID=N taps position N of
 * that list or grid (also in a popup), swipe:ID=N swipes row N of that list open and taps its
 * menu's first item, back presses the back key, wait:MS lets time pass, open:CLASS launches that
 * screen, login:MOBILE=PASSWORD logs in through LoginModel, tab:N selects
 * a main tab. A view that the screen lacks is looked up in the dialog on top (android ids too, e.g.
 * button1). Each screen that a step opens is followed, printed (with a showing dialog, a popup and
 * the latest toast) and saved; when the screen finishes, the one below it resumes with its result
 * and the steps go on there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** The screens as a phone keeps them, the top one last. */
	private static final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	/** Each screen's request code from its caller; EMBEDDED for a tab's screen inside its TabActivity. */
	private static final Map<Activity, Integer> requests = new HashMap<Activity, Integer>();
	/**
	 * Negative like the -1 of a screen started without a request, so follow delivers no
	 * onActivityResult for either; MIN_VALUE cannot clash with a real request code.
	 */
	private static final int EMBEDDED = Integer.MIN_VALUE;

	@Test
	public void start() throws Exception {
		ScreenDriver.startServer();
		// The launcher screen has no caller, so -1: nothing receives its result when it finishes.
		Activity screen = push(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), -1);
		show(screen, 0);
		// Runs the clock past the launcher screen's delay, so that follow finds the screen it
		// started.
		ScreenDriver.idle(1500);
		screen = follow(screen, 1);
		// With no steps, split gives one empty step, which matches nothing and is skipped.
		String steps = System.getProperty("steps", "");
		// Screenshots are numbered 0 for the launcher and 1 for the screen it opened, so steps
		// start at 2.
		int n = 2;
		for (String step : steps.split(";")) {
			if (step.startsWith("click:")) {
				find(screen, step.substring(6)).performClick();
				// Runs what the click posted before follow looks for a started screen.
				shadowOf(Looper.getMainLooper()).idle();
			} else if (step.startsWith("type:")) {
				// The limit 2 keeps any further '=' in the text: type:pwd=a=b types "a=b".
				String[] kv = step.substring(5).split("=", 2);
				// The code is read when this step runs, so an earlier step must already have made
				// the server send it.
				String text = kv[1].startsWith("code:") ? shopserver.ShopServer.latestCode(kv[1].substring(5)) : kv[1];
				((TextView) find(screen, kv[0])).setText(text);
			} else if (step.startsWith("item:")) {
				String[] kv = step.substring(5).split("=", 2);
				item(screen, kv[0], Integer.parseInt(kv[1]));
			} else if (step.startsWith("swipe:")) {
				String[] kv = step.substring(6).split("=", 2);
				AdapterView<?> list = (AdapterView<?>) find(screen, kv[0]);
				// Only visible rows are children: row 5 with first visible position 3 is child 2.
				ScreenDriver.swipeAndTapMenu(list.getChildAt(Integer.parseInt(kv[1]) - list.getFirstVisiblePosition()));
				ScreenDriver.idle(0);
			} else if (step.equals("back")) {
				back(screen);
			} else if (step.startsWith("open:")) {
				// Opened with -1, so when it closes, the screen below resumes without a result.
				screen = push(new Intent(screen, Class.forName(step.substring(5))), -1);
			} else if (step.startsWith("login:")) {
				String[] kv = step.substring(6).split("=", 2);
				StringBuilder done = new StringBuilder();
				LoginModel model = new LoginModel(screen);
				// Any reply counts as done, whether the login succeeded or not.
				model.addResponseListener((url, json, status) -> done.append('|'));
				model.login(kv[0], kv[1], "android");
				ScreenDriver.waitFor(() -> done.length() > 0);
				// the screen resumes as it does when the login screen over it closes
				stack.get(stack.size() - 1).pause().resume();
			} else if (step.startsWith("tab:")) {
				// The static tabHost of the main screen; follow then pushes the tab's screen as
				// EMBEDDED.
				HomeMainActivity.tabHost.setCurrentTab(Integer.parseInt(step.substring(4)));
			} else if (step.startsWith("wait:")) {
				// Wall time for the server's replies, then the same span on the looper clock for
				// delayed posts.
				settle(Long.parseLong(step.substring(5)));
				ScreenDriver.idle(Long.parseLong(step.substring(5)));
			} else {
				// Unknown and empty steps use no screen number and take no screenshot.
				continue;
			}
			screen = follow(screen, n++);
		}
	}

	/** The view with this id name on the screen, or else in the dialog on top. */
	private static View find(Activity screen, String idName) {
		View view = ScreenDriver.view(screen, idName);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a showing dialog is searched, and only when the screen itself lacks the view.
		if (view == null && dialog != null && dialog.isShowing()) {
			int id = ScreenDriver.id(screen, idName);
			// Id 0 means the app has no id of that name, so the android package is tried:
			// "button1" finds android.R.id.button1.
			view = dialog.findViewById(id != 0 ? id : screen.getResources().getIdentifier(idName, "id", "android"));
		}
		return view;
	}

	/**
	 * Keeps the screens as a phone does: a screen that the top one started opens over it, and a
	 * TabActivity shows its current tab's screen, which leaves with it. Finished screens leave; when
	 * the top one leaves, the one below gets its result and resumes.
	 */
	private static Activity follow(Activity screen, int n) throws Exception {
		// Lets server replies land before asking what the screen started.
		settle(500);
		IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		// No component means an implicit intent that leaves the app; it is printed, not pushed.
		if (started != null && started.intent.getComponent() == null) {
			System.out.println("STARTED outside the app: " + started.intent);
		} else if (started != null) {
			screen = push(started.intent, started.requestCode);
		}
		// Checked after the push, so a TabActivity just opened brings its current tab's screen
		// with it.
		Intent tab = ScreenDriver.shownTab(screen);
		if (tab != null) {
			screen = push(tab, EMBEDDED);
		}
		for (int i = 1; i < stack.size(); i++) {
			Activity content = stack.get(i).get(), parent = stack.get(i - 1).get();
			// A tab's screen and its TabActivity leave together, whichever of them finished.
			if (requests.get(content) == EMBEDDED && (content.isFinishing() || parent.isFinishing())) {
				content.finish();
				parent.finish();
			}
		}
		Activity left = null;
		// Walks down from the top so that remove(i) never shifts an index still to be visited.
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> controller = stack.get(i);
			if (!controller.get().isFinishing()) {
				continue;
			}
			// A finishing run at the top is removed one by one. Only its first screen is still
			// resumed and needs pause and stop; push already stopped the ones under it. left ends
			// as the lowest of the run, and its result goes to the screen beneath.
			if (i == stack.size() - 1) {
				(left == null ? controller.pause().stop() : controller).destroy();
				left = controller.get();
			} else {
				controller.destroy();
			}
			stack.remove(i);
		}
		if (left != null && stack.isEmpty()) {
			System.out.println("The app has closed.");
		} else if (left != null) {
			ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
			// Only a screen started for a result, with a code of 0 or more, reports back; -1 and
			// EMBEDDED do not.
			if (requests.get(left) >= 0) {
				shadowOf(below.get()).callOnActivityResult(requests.get(left), shadowOf(left).getResultCode(), shadowOf(left).getResultIntent());
			}
			// restart pairs with the stop that push gave this screen.
			screen = below.restart().resume().get();
			ScreenDriver.idle(0);
		}
		show(screen, n);
		return screen;
	}

	/** Lets the server's replies reach the screen for this long. */
	private static void settle(long millis) {
		// Measured on the wall clock, not the looper's clock.
		long end = System.currentTimeMillis() + millis;
		ScreenDriver.waitFor(() -> System.currentTimeMillis() > end);
	}

	/** Opens the screen over the top one, which stops, and remembers the request code that it came with. */
	private static Activity push(Intent intent, int request) throws ClassNotFoundException {
		if (!stack.isEmpty()) {
			// The covered screen stops before the new one is set up, in the order a phone uses.
			stack.get(stack.size() - 1).pause().stop();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		stack.add(controller);
		// Keyed by the activity instance, which follow looks up once it finishes.
		requests.put(controller.get(), request);
		return controller.get();
	}

	/** Taps position N of the list or grid with that id name, on the screen or in a popup over it. */
	private static void item(Activity screen, String idName, int n) {
		AdapterView<?> list = null;
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			// Every window root is searched, so a list in a popup is found as well as one on the
			// screen. A later match replaces an earlier one.
			View found = WindowManagerGlobal.getInstance().getRootView(name).findViewById(ScreenDriver.id(screen, idName));
			list = found == null ? list : (AdapterView<?>) found;
		}
		View child = list.getChildAt(n - list.getFirstVisiblePosition());
		// Without an item-click listener the rows handle their own clicks, so the row view is
		// clicked.
		if (list.getOnItemClickListener() != null) {
			list.performItemClick(child, n, list.getItemIdAtPosition(n));
		} else {
			child.performClick();
		}
		ScreenDriver.idle(0);
	}

	/** The back key: it closes a popup that shows, else goes back from the screen. */
	private static void back(Activity screen) {
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			View root = WindowManagerGlobal.getInstance().getRootView(name);
			// Only a showing popup takes the back key. Down and up are both sent as one full key
			// press.
			if (name.startsWith("PopupWindow") && root.isShown()) {
				root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				ScreenDriver.idle(0);
				return;
			}
		}
		screen.onBackPressed();
		ScreenDriver.idle(0);
	}

	private static void texts(View v, List<String> out) {
		// Hidden and empty texts are left out of the printout.
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			texts(((ViewGroup) v).getChildAt(i), out);
		}
	}

	/**
	 * The dialog already printed, so one that stays open is not printed again under each later
	 * screen.
	 */
	private static Dialog shownDialog;

	private static void show(Activity screen, int n) throws Exception {
		System.out.println("SCREEN " + n + ": " + screen.getClass().getName());
		System.out.println("  texts: " + ScreenDriver.texts(screen));
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			View root = WindowManagerGlobal.getInstance().getRootView(name);
			if (name.startsWith("PopupWindow") && root.isShown()) {
				List<String> popup = new ArrayList<String>();
				texts(root, popup);
				System.out.println("  popup: " + popup);
			}
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
			System.out.println("  dialog: " + ScreenDriver.texts(dialog.getWindow().getDecorView()));
			shownDialog = dialog;
		}
		// The latest toast stays set after it shows, so the same toast can print under several
		// screens.
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		// The file is named after the number and the class, for example "3-LoginActivity".
		System.out.println("  screenshot: " + ScreenDriver.screenshot(screen, n + "-" + screen.getClass().getSimpleName()));
	}
}
