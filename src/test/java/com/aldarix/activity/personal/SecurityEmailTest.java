/*
 * Drives the email-binding and email-change screens end to end under Robolectric. Before each test
 * the demo user is logged in, and afterwards the demo address is bound again, so every test starts
 * from the same mail. The first test takes SetupEmailActivity from a malformed address, through a
 * sent code and a wrong code, to a bound address. The second goes from SetupEmailActivity2 through
 * UpdateEmailActivity and NewEmailActivity, then hands the final result back to the first screen
 * by hand. Codes are read from the shop server's outbox, so a code can only be typed once its send
 * request has been answered.
 */
package com.aldarix.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.api.SetEmailModel;
import com.aldarix.app.ChildApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecurityEmailTest {

	@Before
	public void logIn() {
		Session.login();
	}

	@After
	public void restoreDemoMail() {
		SetEmailModel model = new SetEmailModel(RuntimeEnvironment.getApplication());
		// The user id comes from the user preferences written by the log-in; if no id is stored,
		// the empty default is sent.
		String id = ChildApp.getUserPreferences(RuntimeEnvironment.getApplication()).getString("_user_id", "");
		// Session.await blocks until the model's listeners hear the reply, so the address is
		// restored before the next test logs in.
		Session.await(model, () -> model.setEmail(Session.MAIL, id));
	}

	@Test
	public void bindsAMailAfterItsCodeIsChecked() throws Exception {
		SetupEmailActivity setup = ScreenDriver.launch(SetupEmailActivity.class);
		Session.type(setup, "personal_setup_email_et_email", "bind-at-example.com");
		ScreenDriver.click(setup, "personal_setup_email_btn_verify");
		// The malformed address is refused before any request goes out: the toast is already there
		// without waiting, and the outbox holds no code for it.
		assertEquals("邮箱格式不正确，请重新输入", Session.toast());
		assertNull(Session.code("bind-at-example.com"));

		Session.type(setup, "personal_setup_email_et_email", "bind@example.com");
		ScreenDriver.click(setup, "personal_setup_email_btn_verify");
		Session.awaitToast("验证码已发送到邮箱bind@example.com");
		// The send button stays disabled while the code it sent is pending.
		assertTrue(!setup.sendEmailButton.isClickable());
		Session.type(setup, "personal_setup_email_et_email", "other@example.com");
		Session.type(setup, "personal_setup_email_et_verify_code", "wrong");
		ScreenDriver.click(setup, "personal_setup_email_btn_set");
		Session.awaitToast("验证码错误");

		Session.type(setup, "personal_setup_email_et_verify_code", Session.code("bind@example.com"));
		// peekNextStartedActivity leaves the intent queued, so ScreenDriver.next can still take it
		// after the wait.
		Session.clickAndWait(setup, "personal_setup_email_btn_set",
				() -> shadowOf(setup).peekNextStartedActivity() != null);
		Activity bound = ScreenDriver.next(setup);
		assertEquals("bind@example.com", text(bound, "personal_setup_email2_tv_email"));
		assertEquals("bind@example.com", setup.preferences.getString("mail", ""));
	}

	@Test
	public void changesTheMailAfterTheOldOneIsVerified() throws Exception {
		SetupEmailActivity2 shown = (SetupEmailActivity2) ScreenDriver
				.launch(new Intent(RuntimeEnvironment.getApplication(), SetupEmailActivity2.class).putExtra("emailName", Session.MAIL));
		ScreenDriver.click(shown, "personal_setup_email2_btn_change");
		IntentForResult change = shadowOf(shown).peekNextStartedActivityForResult();
		// Request code 100 is kept with the intent so the result can be delivered back to this
		// exact request at the end.
		assertEquals(100, change.requestCode);
		UpdateEmailActivity update = (UpdateEmailActivity) ScreenDriver.next(shown);
		assertEquals(Session.MAIL, text(update, "update_tv_email"));

		// No code has been fetched yet, so the server answers this one as expired.
		Session.type(update, "update_input_code", "123456");
		ScreenDriver.click(update, "update_btn_next_step");
		Session.awaitToast("验证码已失效，请重新获取");

		Session.clickAndWait(update, "update_btn_fetch", () -> "验证码发送成功，请注意查收".equals(Session.toast()));
		Session.type(update, "update_input_code", Session.code(Session.MAIL));
		Session.clickAndWait(update, "update_btn_next_step", () -> update.isFinishing());
		Intent next = shadowOf(update).peekNextStartedActivity();
		// FLAG_ACTIVITY_FORWARD_RESULT makes NewEmailActivity answer the request that
		// SetupEmailActivity2 made, even though UpdateEmailActivity has finished.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

		NewEmailActivity bind = (NewEmailActivity) ScreenDriver.next(update);
		Session.type(bind, "email_input", "new@example.com");
		// The toast count is taken before the click, so the wait ends on any new toast whatever
		// its text.
		int toasts = ShadowToast.shownToastCount();
		Session.clickAndWait(bind, "get_code_button", () -> ShadowToast.shownToastCount() > toasts);
		Session.type(bind, "email_input", "other@example.com");
		Session.type(bind, "code_input", Session.code("new@example.com"));
		Session.clickAndWait(bind, "verify_button", () -> bind.isFinishing());
		// Result code 20 is the value that is then replayed into the first screen.
		assertEquals(20, shadowOf(bind).getResultCode());

		// Robolectric does not pass results between activities by itself, so the result intent is
		// delivered to the original request by hand.
		shadowOf(shown).receiveResult(change.intent, 20, shadowOf(bind).getResultIntent());
		assertEquals("new@example.com", text(shown, "personal_setup_email2_tv_email"));
	}

	private static String text(Activity activity, String idName) {
		return ((TextView) ScreenDriver.view(activity, idName)).getText().toString();
	}
}
