package com.aldarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldarix.activity.HomeMainActivity;
import com.aldarix.activity.SplashActivity;
import com.aldarix.activity.api.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command: launches the app's launcher screen, lets the clock run to the next screen,
 * prints it and saves its screenshot under target/screens/. Optional -Dsteps="a;b;..." then acts
 * as a user: click:ID clicks the view with that id name, type:ID=TEXT types into it, wait:MS lets
 * time pass; each screen that a step opens is followed, printed and saved. A view that the screen
 * lacks is looked up in the dialog on top (android ids too, e.g. button1). login:PHONE/PASSWORD logs
 * in through LoginModel, tab:N selects a main tab, open:CLASS starts a screen that no step
 * reaches, code:ID=TO types the latest code that the server's outbox holds for TO.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity screen = ScreenDriver.launch(SplashActivity.class);
		show(screen, 0);
		ScreenDriver.idle(1500);
		screen = follow(screen, 1);
		String steps = System.getProperty("steps", "");
		int n = 2;
		for (String step : steps.split(";")) {
			if (step.startsWith("click:")) {
				find(screen, step.substring(6)).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			} else if (step.startsWith("type:")) {
				String[] kv = step.substring(5).split("=", 2);
				((TextView) find(screen, kv[0])).setText(kv[1]);
			} else if (step.startsWith("code:")) {
				String[] kv = step.substring(5).split("=", 2);
				((TextView) find(screen, kv[0])).setText(shopserver.ShopServer.latestCode(kv[1]));
			} else if (step.startsWith("login:")) {
				String[] user = step.substring(6).split("/", 2);
				LoginModel login = new LoginModel(screen);
				boolean[] heard = new boolean[1];
				login.addResponseListener((url, json, status) -> heard[0] = true);
				login.login(user[0], user[1], "android");
				ScreenDriver.waitFor(() -> heard[0]);
			} else if (step.startsWith("open:")) {
				screen.startActivity(new Intent().setClassName(screen, step.substring(5)));
			} else if (step.startsWith("tab:")) {
				HomeMainActivity.tabHost.setCurrentTab(Integer.parseInt(step.substring(4)));
			} else if (step.startsWith("wait:")) {
				ScreenDriver.waitFor(() -> false == true);
				ScreenDriver.idle(Long.parseLong(step.substring(5)));
			} else {
				continue;
			}
			screen = follow(screen, n++);
		}
	}

	/** The view with this id name on the screen, or else in the dialog on top. */
	private static View find(Activity screen, String idName) {
		View view = ScreenDriver.view(screen, idName);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (view == null && dialog != null && dialog.isShowing()) {
			int id = ScreenDriver.id(screen, idName);
			view = dialog.findViewById(id != 0 ? id : screen.getResources().getIdentifier(idName, "id", "android"));
		}
		return view;
	}

	private static Activity follow(Activity screen, int n) throws Exception {
		Intent started = shadowOf(screen).peekNextStartedActivity();
		if (started != null && started.getComponent() == null) {
			System.out.println("STARTED outside the app: " + shadowOf(screen).getNextStartedActivity());
		}
		Activity next = ScreenDriver.next(screen);
		if (next != null) {
			screen = next;
		}
		show(screen, n);
		return screen;
	}

	private static void show(Activity screen, int n) throws Exception {
		System.out.println("SCREEN " + n + ": " + screen.getClass().getName());
		System.out.println("  texts: " + ScreenDriver.texts(screen));
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			List<String> texts = new ArrayList<String>();
			texts(dialog.getWindow().getDecorView(), texts);
			System.out.println("  dialog: " + texts);
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		System.out.println("  screenshot: " + ScreenDriver.screenshot(screen, n + "-" + screen.getClass().getSimpleName()));
	}

	private static void texts(View v, List<String> out) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
