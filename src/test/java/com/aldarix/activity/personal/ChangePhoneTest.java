/*
 * Robolectric tests for changing the account's phone: the old number is proved with a code sent by
 * SMS or to the security mail, then a new number is proved and saved. Before each test the user
 * logs in and the verify screen opens. After each test the phone is set back to Session.PHONE, so
 * later tests and logins still find the demo number.
 */
package com.aldarix.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.api.LoginModel;
import com.aldarix.activity.api.RegisterModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

	/**
	 * This must differ from Session.PHONE so the change is visible in the preferences and at
	 * login.
	 */
	private static final String NEW_PHONE = "13900139000";

	private SetchangePhoneActivity verify;

	@Before
	public void openChangePhone() {
		Session.login();
		verify = ScreenDriver.launch(SetchangePhoneActivity.class);
	}

	@After
	public void restoreDemoPhone() {
		RegisterModel model = new RegisterModel(RuntimeEnvironment.getApplication());
		// Runs even after a failed test, so the server never keeps the new number.
		Session.await(model, () -> model.changeMobile(Session.PHONE));
	}

	@Test
	public void oldPhoneBySmsThenNewPhoneIsSaved() throws Exception {
		assertEquals(Session.PHONE, ((TextView) ScreenDriver.view(verify, "change_phone_old")).getText().toString());
		ScreenDriver.click(verify, "change_phone_send");
		Session.awaitToast("验证码已发送至" + Session.PHONE);
		Session.type(verify, "change_phone_code", Session.code(Session.PHONE));
		Session.clickAndWait(verify, "change_phone_next", () -> verify.isFinishing());

		SetNewPhoneActivity newPhone = (SetNewPhoneActivity) ScreenDriver.next(verify);
		Session.type(newPhone, "new_phone_input", NEW_PHONE);
		ScreenDriver.click(newPhone, "new_phone_send");
		Session.awaitToast("验证码已发送至" + NEW_PHONE);
		// A wrong code only gives an error toast and keeps the screen open, so the right code can
		// be typed next.
		Session.type(newPhone, "new_phone_code", "wrong");
		ScreenDriver.click(newPhone, "new_phone_submit");
		Session.awaitToast("验证码错误");

		Session.type(newPhone, "new_phone_code", Session.code(NEW_PHONE));
		Session.clickAndWait(newPhone, "new_phone_submit", () -> newPhone.isFinishing());
		assertEquals("手机号修改成功", Session.toast());
		// The saved number is written to the screen's preferences as well as to the server.
		assertEquals(NEW_PHONE, newPhone.preferences.getString("mobile", ""));

		// A fresh login with the new number and the old password shows that the server changed it.
		LoginModel login = new LoginModel(newPhone);
		Session.await(login, () -> login.login(NEW_PHONE, "123456", "android"));
		assertEquals(200, login.loginResponse.status.code);
	}

	@Test
	public void oldPhoneCanBeProvedByTheSecurityMail() throws Exception {
		ScreenDriver.click(verify, "change_phone_by_mail");
		Activity byMail = ScreenDriver.next(verify);
		assertEquals(Session.MAIL, ((TextView) ScreenDriver.view(byMail, "change_phone_mail")).getText().toString());
		ScreenDriver.click(byMail, "change_phone_mail_send");
		Session.awaitToast("验证码已发送到邮箱" + Session.MAIL);
		Session.type(byMail, "change_phone_mail_code", Session.code(Session.MAIL));
		Session.clickAndWait(byMail, "change_phone_mail_next", () -> byMail.isFinishing());
		// The mail route ends on the same new-phone screen as the SMS route.
		assertTrue(ScreenDriver.next(byMail) instanceof SetNewPhoneActivity);
	}
}
