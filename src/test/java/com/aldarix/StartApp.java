package com.aldarix;

import android.app.Activity;
import android.widget.TextView;

import com.aldarix.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the app's launcher screen, lets the clock run to the next screen,
 * prints it and saves its screenshot under target/screens/. Optional -Dsteps="a;b;..." then acts
 * as a user: click:ID clicks the view with that id name, type:ID=TEXT types into it (TEXT code:TO
 * types the latest SMS or mail code that the shop server sent to TO), wait:MS lets time pass; each
 * screen that a step opens is followed, printed and saved.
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
				String text = kv[1].startsWith("code:") ? shopserver.ShopServer.latestCode(kv[1].substring(5)) : kv[1];
				((TextView) ScreenDriver.view(screen, kv[0])).setText(text);
			} else if (step.startsWith("wait:")) {
				ScreenDriver.waitFor(() -> false == true);
				ScreenDriver.idle(Long.parseLong(step.substring(5)));
			} else {
				continue;
			}
			screen = follow(screen, n++);
		}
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
		System.out.println("  toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		System.out.println("  screenshot: " + ScreenDriver.screenshot(screen, n + "-" + screen.getClass().getSimpleName()));
	}
}
