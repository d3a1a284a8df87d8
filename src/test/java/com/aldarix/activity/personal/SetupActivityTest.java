/*
 * Drives the settings screen with the demo user logged in. Its rows route to the password screen,
 * the secure-mail screen and the phone change. A password set on the password screen is checked by
 * a fresh log-in. A wrong password in the phone-change dialog keeps the user where they are, and
 * cancel closes the dialog.
 */
package com.aldarix.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.api.LoginModel;
import com.aldarix.activity.cart.Shopper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

	/**
	 * A fresh settings screen is opened for each test after the log-in.
	 */
	private SetupActivity setup;

	@Before
	public void openSettings() {
		Session.login();
		setup = ScreenDriver.launch(SetupActivity.class);
	}

	@Test
	public void routesToPasswordEmailAndPhone() throws Exception {
		ScreenDriver.click(setup, "mimashezhi");
		Intent password = shadowOf(setup).getNextStartedActivity();
		assertEquals("com.aldarix.activity.password.SetPasswordActivity", password.getComponent().getClassName());
		// The password screen is told where it was opened from through the return extra, here "2".
		assertEquals("2", password.getStringExtra("return"));

		ScreenDriver.click(setup, "mibaoyouxiang");
		Intent email = shadowOf(setup).getNextStartedActivity();
		assertEquals(SetupEmailActivity2.class.getName(), email.getComponent().getClassName());
		// The mail row passes the demo address as emailName.
		assertEquals(Session.MAIL, email.getStringExtra("emailName"));

		ScreenDriver.click(setup, "changephone");
		((TextView) Session.inDialog("dialog_input_edit")).setText("123456");
		// The phone change first asks for the password in a dialog; 123456 is the password
		// Session.login uses.
		Session.inDialog("dialog_input_ok").performClick();
		// The password is checked through a server reply, so the next screen appears only after
		// waiting.
		assertTrue(ScreenDriver.waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null));
		assertTrue(ScreenDriver.next(setup) instanceof SetchangePhoneActivity);
	}

	/** A new user, so that the demo user keeps its password for the other tests. */
	@Test
	public void setsANewPasswordThatLogsIn() throws Exception {
		Shopper.logIn();
		ScreenDriver.click(setup, "mimashezhi");
		android.app.Activity password = ScreenDriver.next(setup);
		// The account is read from the password screen rather than fixed, so the check log-in uses
		// the account that screen shows.
		String mobile = ((TextView) ScreenDriver.view(password, "account_view")).getText().toString();
		Session.type(password, "password_input", "abcd1234");
		Session.type(password, "second_password_input", "abcd1234");
		ScreenDriver.click(password, "yes_btn");
		Session.awaitToast("修改成功");
		LoginModel login = new LoginModel(RuntimeEnvironment.getApplication());
		Session.await(login, () -> login.login(mobile, "abcd1234", "android"));
		// A 200 status for the new password shows the change reached the server.
		assertEquals(200, login.loginResponse.status.code);
	}

	@Test
	public void wrongPasswordKeepsThePhone() {
		ScreenDriver.click(setup, "changephone");
		((TextView) Session.inDialog("dialog_input_edit")).setText("654321");
		Session.inDialog("dialog_input_ok").performClick();
		Session.awaitToast("密码错误");
		// getNextStartedActivity returns null, so a refused password starts nothing.
		assertTrue(shadowOf(setup).getNextStartedActivity() == null);

		ScreenDriver.click(setup, "changephone");
		Session.inDialog("dialog_input_cancel").performClick();
		// After cancel, the edit field of the latest dialog is no longer shown.
		assertTrue(!Session.inDialog("dialog_input_edit").isShown());
	}
}
