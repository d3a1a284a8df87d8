package com.aldarix;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.aldarix.activity.SplashActivity;
import com.aldarix.activity.api.LoginModel;
import com.aldarix.app.ChildApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start command: launches the app's launcher screen, lets the clock run to the next screen,
 * prints it and saves its screenshot under target/screens/. Optional -Dsteps="a;b;..." then acts
 * as a user: click:ID clicks the view with that id name, type:ID=TEXT types into it, wait:MS lets
 * time pass, start:CLASS?key=text&key:int=7&key:list=a,b opens a screen with extras,
 * login:PHONE=PASSWORD logs in through LoginModel; each screen that a step opens is followed, printed
 * and saved.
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
				ScreenDriver.click(screen, step.substring(6));
			} else if (step.startsWith("type:")) {
				String[] kv = step.substring(5).split("=", 2);
				((TextView) ScreenDriver.view(screen, kv[0])).setText(kv[1]);
			} else if (step.startsWith("start:")) {
				screen = ScreenDriver.launch(intentOf(step.substring(6)));
			} else if (step.startsWith("login:")) {
				String[] kv = step.substring(6).split("=", 2);
				new LoginModel(screen).login(kv[0], kv[1], "android");
				ScreenDriver.waitFor(() -> ChildApp.getUserPreferences(RuntimeEnvironment.getApplication()).contains("_user_id"));
			} else if (step.startsWith("wait:")) {
				ScreenDriver.waitFor(() -> false == true);
				ScreenDriver.idle(Long.parseLong(step.substring(5)));
			} else {
				continue;
			}
			screen = follow(screen, n++);
		}
	}

	/** start:CLASS?key=text&key:int=7&key:list=a,b opens that screen with those extras. */
	private static Intent intentOf(String spec) {
		String[] parts = spec.split("\\?", 2);
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), parts[0]);
		for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
			String[] kv = pair.split("=", 2);
			if (kv[0].endsWith(":int")) {
				intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
			} else if (kv[0].endsWith(":list")) {
				intent.putStringArrayListExtra(kv[0].substring(0, kv[0].length() - 5), new ArrayList<String>(Arrays.asList(kv[1].split(","))));
			} else {
				intent.putExtra(kv[0], kv[1]);
			}
		}
		return intent;
	}

	private static Activity follow(Activity screen, int n) throws Exception {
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
		System.out.println("  screenshot: " + ScreenDriver.screenshot(screen, n + "-" + screen.getClass().getSimpleName()));
	}
}
