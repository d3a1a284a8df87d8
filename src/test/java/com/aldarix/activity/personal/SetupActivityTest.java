package com.aldarix.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.aldarix.ScreenDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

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
		assertEquals("2", password.getStringExtra("return"));

		ScreenDriver.click(setup, "mibaoyouxiang");
		Intent email = shadowOf(setup).getNextStartedActivity();
		assertEquals(SetupEmailActivity2.class.getName(), email.getComponent().getClassName());
		assertEquals(Session.MAIL, email.getStringExtra("emailName"));

		ScreenDriver.click(setup, "changephone");
		((TextView) Session.inDialog("dialog_input_edit")).setText("123456");
		Session.inDialog("dialog_input_ok").performClick();
		assertTrue(ScreenDriver.waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null));
		assertTrue(ScreenDriver.next(setup) instanceof SetchangePhoneActivity);
	}

	@Test
	public void wrongPasswordKeepsThePhone() {
		ScreenDriver.click(setup, "changephone");
		((TextView) Session.inDialog("dialog_input_edit")).setText("654321");
		Session.inDialog("dialog_input_ok").performClick();
		Session.awaitToast("密码错误");
		assertTrue(shadowOf(setup).getNextStartedActivity() == null);

		ScreenDriver.click(setup, "changephone");
		Session.inDialog("dialog_input_cancel").performClick();
		assertTrue(!Session.inDialog("dialog_input_edit").isShown());
	}
}
