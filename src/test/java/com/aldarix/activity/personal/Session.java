package com.aldarix.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.api.LoginModel;
import com.calrolin.framework.model.BaseModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Set-up shared by the personal-area tests: the demo user's log-in through the app's LoginModel,
 * a model call awaited to its reply, the codes of the server's outbox, and the dialog on top.
 */
final class Session {

	static final String PHONE = "13800138000";
	static final String MAIL = "demo@example.com";

	private Session() {
	}

	/** Logs the demo user in, as the log-in screen does; the user preferences then hold the user. */
	static void login() {
		ScreenDriver.startServer();
		LoginModel model = new LoginModel(RuntimeEnvironment.getApplication());
		// The same password and client type the log-in screen sends. The server must answer 200.
		await(model, () -> model.login(PHONE, "123456", "android"));
		assertEquals(200, model.loginResponse.status.code);
	}

	/** Runs a model call and lets the main looper run until the model's listeners heard the reply. */
	static void await(BaseModel model, Runnable call) {
		// A one-element array, because the lambda may capture only effectively final locals.
		boolean[] heard = new boolean[1];
		// The listener is registered before the call, so the reply cannot arrive unheard.
		model.addResponseListener((url, json, status) -> heard[0] = true);
		call.run();
		assertTrue(ScreenDriver.waitFor(() -> heard[0]));
	}

	/** The latest code that the SMS or mail gateway sent to this phone or address. */
	static String code(String to) {
		return shopserver.ShopServer.latestCode(to);
	}

	static void type(android.app.Activity activity, String idName, String text) {
		((TextView) ScreenDriver.view(activity, idName)).setText(text);
	}

	/** Clicks, then lets the replies come in until the condition holds. */
	static void clickAndWait(android.app.Activity activity, String idName, java.util.function.BooleanSupplier until) {
		ScreenDriver.click(activity, idName);
		assertTrue(ScreenDriver.waitFor(until));
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a toast with this text. */
	static void awaitToast(String text) {
		// The message includes the last toast, so a failure shows what appeared instead.
		assertTrue("toast " + text + ", last " + toast(), ScreenDriver.waitFor(() -> text.equals(toast())));
	}

	static View inDialog(String idName) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Ids are looked up by name in the com.aldarix.activity package. An unknown name gives id
		// 0.
		return dialog.findViewById(dialog.getContext().getResources().getIdentifier(idName, "id", "com.aldarix.activity"));
	}
}
