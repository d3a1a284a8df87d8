/*
 * Drives the login, registration, logout and password-recovery screens against ShopServer, which
 * the tests also query for the SMS or mail codes it issued. The helpers type into views by id
 * name, click through ScreenDriver, and poll for a toast or for the next started activity. They
 * also read ChildApp's user preferences to see what a login stored. newAccount creates accounts
 * directly through RegisterModel, so the recovery tests start from a known phone and password.
 * Screens that start a countdown are collected in counting and detached from their window after
 * each test.
 */
package com.aldarix.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.HomeMainActivity;
import com.aldarix.activity.LoginActivity;
import com.aldarix.activity.RegisterActivity;
import com.aldarix.activity.api.LogoutModel;
import com.aldarix.activity.api.QuestionModel;
import com.aldarix.activity.api.RegisterModel;
import com.aldarix.activity.password.PhoneFindActivity;
import com.aldarix.activity.password.ProblemfindActivity;
import com.aldarix.activity.password.SetPasswordActivity;
import com.aldarix.activity.protocol.models.QUESTION;
import com.aldarix.activity.wxapi.WXEntryActivity;
import com.aldarix.app.ChildApp;
import com.umeng.socialize.bean.i;
import com.umeng.socialize.controller.UMSocialService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/**
 * The account screens with the shop server: log in (also from the cart tab), QQ and
 * WeChat sign-in, registration, log out and the three ways to a new password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/** Screens whose 90 s countdown thread outlives the test. */
	private final List<Activity> counting = new ArrayList<Activity>();

	/** Takes them off the window, so that their countdown's later posts lay nothing out. */
	@After
	public void closeCountingScreens() {
		// JUnit creates a new instance for each test, so this list holds only the screens of the
		// test that just ran.
		for (Activity a : counting) {
			a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
		}
	}

	private static SharedPreferences prefs() {
		// All of the login state these tests check lives here, under keys such as _user_id,
		// _user_name, sex, forlogin and _head_image.
		return ChildApp.getUserPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * setText runs text watchers but no focus listener, which is why the registration test calls
	 * the phone field's focus listener itself.
	 */
	private static void type(Activity a, String id, String text) {
		((TextView) ScreenDriver.view(a, id)).setText(text);
	}

	private static boolean toastIs(String text) {
		// The toast for a server reply appears only after the asynchronous request returns, so
		// this polls the latest toast instead of reading it once.
		return ScreenDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The screen that `from` starts once the server has answered. */
	private static Activity nextAfterReply(Activity from) throws Exception {
		// peekNextStartedActivity leaves the intent queued, so ScreenDriver.next can still take
		// it.
		assertTrue(ScreenDriver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
		return ScreenDriver.next(from);
	}

	private static void logIn(Activity login, String mobile, String password) {
		type(login, "login_name", mobile);
		type(login, "login_pwd", password);
		// The click only sends the request; each caller waits for the outcome itself.
		ScreenDriver.click(login, "btn_login");
	}

	/** A new account (sendms, checkms, regist through RegisterModel); returns its show_data. */
	private static JSONObject newAccount(String phone, String password) throws Exception {
		// A one-element array lets the listener lambda store the reply, because a captured local
		// must be effectively final.
		JSONObject[] reply = new JSONObject[1];
		RegisterModel model = new RegisterModel(RuntimeEnvironment.getApplication());
		model.addResponseListener((url, json, status) -> reply[0] = json);
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", phone);
		model.sendSmsCode(params);
		assertTrue(ScreenDriver.waitFor(() -> reply[0] != null));
		// The reply is cleared between steps so that each wait sees only the answer to the request
		// just sent.
		reply[0] = null;
		// The code and ctoken are read back from ShopServer's record for this phone, then sent
		// with the check request.
		params.put("code", ShopServer.latestCode(phone));
		params.put("ctoken", ShopServer.latestCtoken(phone));
		model.checkSmsCode(params);
		assertTrue(ScreenDriver.waitFor(() -> reply[0] != null));
		reply[0] = null;
		model.register(phone, password, password);
		assertTrue(ScreenDriver.waitFor(() -> reply[0] != null));
		// Only the final regist reply is checked for status 200; its show_data is returned, and
		// the security-question test takes identity from it.
		assertEquals(200, reply[0].getInt("status"));
		return reply[0].getJSONObject("show_data");
	}

	@Test
	public void cartTabAsksAVisitorToLogInAndAWrongPasswordShowsTheServersMessage() throws Exception {
		ScreenDriver.startServer();
		// The controller is kept so that the same activity can be paused and resumed later.
		ActivityController<HomeMainActivity> controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
		HomeMainActivity home = controller.get();
		ScreenDriver.click(home, "tab_rb_4");
		Activity login = ScreenDriver.next(home);
		assertTrue(login instanceof LoginActivity);
		// For a visitor, tapping tab_rb_4 opens LoginActivity and leaves the host on tab 0 with
		// tab_rb_1 checked.
		assertEquals(0, HomeMainActivity.tabHost.getCurrentTab());
		assertTrue(((RadioButton) ScreenDriver.view(home, "tab_rb_1")).isChecked());

		// The wrong password only shows the server's message as a toast, so the same screen takes
		// the second attempt.
		logIn(login, "13800138000", "wrong");
		assertTrue(toastIs("手机号或密码错误"));
		logIn(login, "13800138000", "123456");
		assertTrue(ScreenDriver.waitFor(login::isFinishing));
		// After the login the preferences hold the user id that ShopServer returned for this
		// phone, 1001.
		assertEquals("1001", prefs().getString("_user_id", ""));

		// The pause and resume come before the second tap. With a login stored, that tap starts
		// nothing and selects tab index 3.
		controller.pause().resume();
		ScreenDriver.click(home, "tab_rb_4");
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(3, HomeMainActivity.tabHost.getCurrentTab());
	}

	@Test
	public void weChatSignInLogsInWithTheProfileAndUploadsTheAvatar() throws Exception {
		// handUser supplies the profile that the i.WEIXIN sign-in will return. Here sex is the
		// number 2, and it is checked below as the stored sex text.
		Map<String, Object> user = new HashMap<String, Object>();
		user.put("openid", "wx-user");
		user.put("nickname", "微信用户");
		user.put("sex", 2);
		user.put("headimgurl", "http://img.example/wx/head.png");
		UMSocialService.handUser(i.WEIXIN, user);
		Activity login = ScreenDriver.launch(LoginActivity.class);
		ScreenDriver.click(login, "imgbtn_weixin");
		// The sign-in passes through WXEntryActivity before the login screen finishes.
		assertTrue(ScreenDriver.next(login) instanceof WXEntryActivity);
		assertTrue(ScreenDriver.waitFor(login::isFinishing));
		assertEquals("12", prefs().getString("forlogin", ""));
		assertEquals("微信用户", prefs().getString("_user_name", ""));
		assertEquals("女", prefs().getString("sex", ""));
		// A stored head image that starts with "/" is a local path, not the headimgurl URL that
		// was handed in.
		assertTrue(prefs().getString("_head_image", "").startsWith("/"));
	}

	@Test
	public void qqSignInFailsUntilThePlatformHandsAUser() throws Exception {
		Activity login = ScreenDriver.launch(LoginActivity.class);
		// With no user handed for i.QQ the failure toast is already there right after the click,
		// and the screen stays open.
		ScreenDriver.click(login, "imgbtn_qq");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("授权失败"));
		assertFalse(login.isFinishing());

		Map<String, Object> user = new HashMap<String, Object>();
		user.put("openid", "qq-user");
		user.put("screen_name", "QQ用户");
		user.put("gender", "男");
		user.put("profile_image_url", "http://img.example/qq/head.png");
		// Once a user is handed, the same click signs in. This profile uses the keys screen_name,
		// gender and profile_image_url, not the nickname, sex and headimgurl of the i.WEIXIN
		// profile.
		UMSocialService.handUser(i.QQ, user);
		ScreenDriver.click(login, "imgbtn_qq");
		assertTrue(ScreenDriver.waitFor(login::isFinishing));
		assertEquals("QQ用户", prefs().getString("_user_name", ""));
	}

	@Test
	public void qqProfileWithoutGenderOrAvatarStillSignsIn() throws Exception {
		// Only openid and screen_name are given; the missing gender and avatar must not stop the
		// sign-in.
		Map<String, Object> user = new HashMap<String, Object>();
		user.put("openid", "qq-bare");
		user.put("screen_name", "无头像用户");
		UMSocialService.handUser(i.QQ, user);
		Activity login = ScreenDriver.launch(LoginActivity.class);
		ScreenDriver.click(login, "imgbtn_qq");
		assertTrue(ScreenDriver.waitFor(login::isFinishing));
		assertEquals("无头像用户", prefs().getString("_user_name", ""));
	}

	@Test
	public void registerWithTheSmsCodeThenLogIn() throws Exception {
		Activity login = ScreenDriver.launch(LoginActivity.class);
		ScreenDriver.click(login, "text_zhuce");
		Activity register = ScreenDriver.next(login);
		// The screen is added to counting because tapping btn_yanz starts the countdown.
		counting.add(register);
		type(register, "et_phone", "13777007001");
		ScreenDriver.click(register, "btn_yanz");
		assertTrue(toastIs("验证码已发送至13777007001"));
		// While the countdown runs, the button's text ends with the retry suffix and the button
		// cannot be clicked.
		assertTrue(((TextView) ScreenDriver.view(register, "btn_yanz")).getText().toString().endsWith(")重新获取"));
		assertFalse(ScreenDriver.view(register, "btn_yanz").isClickable());

		// The code typed is the one ShopServer issued for this phone.
		type(register, "et_yanz", ShopServer.latestCode("13777007001"));
		type(register, "et_pwd", "pass7001%");
		type(register, "et_rpwd", "pass7001%");
		ScreenDriver.click(register, "btn_register");
		assertTrue(ScreenDriver.waitFor(register::isFinishing));

		// The login screen is still open under the finished registration, and the new password
		// logs in on it.
		logIn(login, "13777007001", "pass7001%");
		assertTrue(ScreenDriver.waitFor(login::isFinishing));
	}

	@Test
	public void registerChecksThePhoneThePasswordsAndTheCode() throws Exception {
		Activity register = ScreenDriver.launch(RegisterActivity.class);
		counting.add(register);
		View phone = ScreenDriver.view(register, "et_phone");
		View status = ScreenDriver.view(register, "iv_status");
		type(register, "et_phone", "1380013");
		// The test loses focus by calling the listener directly. 1380013 has only 7 digits, and
		// the toast is read without polling, so this check happens locally and shows iv_status.
		phone.getOnFocusChangeListener().onFocusChange(phone, false);
		assertEquals(View.VISIBLE, status.getVisibility());
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		type(register, "et_phone", "13800138000");
		// Editing the text hides iv_status again before any check runs.
		assertEquals(View.GONE, status.getVisibility());
		phone.getOnFocusChangeListener().onFocusChange(phone, false);
		// 13800138000 is already registered, and this answer comes from the server, so the toast
		// is polled.
		assertTrue(toastIs("该手机号已注册"));
		assertEquals(View.VISIBLE, status.getVisibility());

		type(register, "et_phone", "13777007002");
		ScreenDriver.click(register, "btn_yanz");
		assertTrue(toastIs("验证码已发送至13777007002"));
		// The code gets a leading "x", so once the passwords match it is the server that rejects
		// it.
		type(register, "et_yanz", "x" + ShopServer.latestCode("13777007002"));
		type(register, "et_pwd", "pass7002");
		type(register, "et_rpwd", "pass7003");
		ScreenDriver.click(register, "btn_register");
		// The password mismatch is caught locally, so the toast is read at once with no request
		// made.
		assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
		type(register, "et_rpwd", "pass7002");
		ScreenDriver.click(register, "btn_register");
		assertTrue(toastIs("验证码错误"));
		assertFalse(register.isFinishing());
	}

	@Test
	public void logoutClearsTheLoginSoTheCartTabAsksAgain() throws Exception {
		Activity login = ScreenDriver.launch(LoginActivity.class);
		logIn(login, "13800138000", "123456");
		assertTrue(ScreenDriver.waitFor(login::isFinishing));

		StringBuilder heard = new StringBuilder();
		LogoutModel logout = new LogoutModel(login);
		// The listener only records that a reply came back; appending the URL makes the length
		// non-zero.
		logout.addResponseListener((url, json, status) -> heard.append(url));
		logout.logout(prefs().getString("_user_id", ""));
		assertTrue(ScreenDriver.waitFor(() -> heard.length() > 0));
		// The logout reply empties _user_id, which is why the cart tab asks for a login again
		// below.
		assertEquals("", prefs().getString("_user_id", ""));

		Activity home = ScreenDriver.launch(HomeMainActivity.class);
		ScreenDriver.click(home, "tab_rb_4");
		assertTrue(ScreenDriver.next(home) instanceof LoginActivity);
	}

	@Test
	public void forgottenPasswordBySmsSetsANewPasswordThatLogsIn() throws Exception {
		// Each recovery test uses its own new phone, which keeps these accounts apart from the
		// seeded 13800138000 and from each other.
		newAccount("13777007003", "pass7003");
		Activity login = ScreenDriver.launch(LoginActivity.class);
		ScreenDriver.click(login, "text_wjmm");
		Activity forgot = ScreenDriver.next(login);
		type(forgot, "edit_account_number", "13777007003");
		// phone_way asks the server before it opens PhoneFindActivity, so the next screen is
		// awaited with nextAfterReply.
		ScreenDriver.click(forgot, "phone_way");
		Activity phone = nextAfterReply(forgot);
		assertTrue(phone instanceof PhoneFindActivity);
		// PhoneFindActivity runs a countdown once send_code_button is tapped, so it is added to
		// counting.
		counting.add(phone);
		ScreenDriver.click(phone, "send_code_button");
		assertTrue(toastIs("验证码已发送至13777007003"));
		type(phone, "code_et", ShopServer.latestCode("13777007003"));
		ScreenDriver.click(phone, "btn_xiayibu");
		Activity set = nextAfterReply(phone);
		assertEquals("13777007003", ((TextView) ScreenDriver.view(set, "account_view")).getText().toString());
		type(set, "password_input", "newpass7003");
		type(set, "second_password_input", "newpass7003");
		ScreenDriver.click(set, "yes_btn");
		// The screen started after the new password is saved is the one the login below is typed
		// into.
		login = nextAfterReply(set);

		logIn(login, "13777007003", "newpass7003");
		assertTrue(ScreenDriver.waitFor(login::isFinishing));
	}

	@Test
	public void forgottenPasswordByMailChecksTheAddressAndTheCode() throws Exception {
		Activity forgot = ScreenDriver.launch(com.aldarix.activity.password.ForgotPwdActivity.class);
		type(forgot, "edit_account_number", "13800138000");
		ScreenDriver.click(forgot, "email_way");
		Activity one = nextAfterReply(forgot);
		// With no dot after the "@", the address fails a local format check, so the toast is read
		// at once.
		type(one, "inputet", "demo@example");
		ScreenDriver.click(one, "sub_button");
		assertEquals("邮箱格式不正确,请输入正确邮箱", ShadowToast.getTextOfLatestToast());
		type(one, "inputet", "demo@example.com");
		ScreenDriver.click(one, "sub_button");
		Activity two = nextAfterReply(one);
		assertEquals("demo@example.com", ((TextView) ScreenDriver.view(two, "mailtext")).getText().toString());

		// A wrong code gets a toast from the server; the right one, read from ShopServer under the
		// mail address, opens SetPasswordActivity.
		type(two, "code_et", "x");
		ScreenDriver.click(two, "yes_btn");
		assertTrue(toastIs("验证码输入有误，请重新输入"));
		type(two, "code_et", ShopServer.latestCode("demo@example.com"));
		ScreenDriver.click(two, "yes_btn");
		assertTrue(nextAfterReply(two) instanceof SetPasswordActivity);
	}

	@Test
	public void forgottenPasswordBySecurityQuestionNeedsTheRightAnswers() throws Exception {
		JSONObject account = newAccount("13777007004", "pass7004");
		Activity forgot = ScreenDriver.launch(com.aldarix.activity.password.ForgotPwdActivity.class);
		type(forgot, "edit_account_number", "13777007004");
		ScreenDriver.click(forgot, "question_way");
		// The new account has no security questions yet, so question_way is refused with a toast.
		assertTrue(toastIs("该账号尚未设置密保问题"));

		QUESTION question = new QUESTION();
		// The questions are stored through QuestionModel under the identity from the account's
		// registration reply.
		question.identity = account.getString("identity");
		question.questionOne = "小学";
		question.answerOne = "一小";
		question.questionTwo = "城市";
		question.answerTwo = "上海";
		question.questionThree = "宠物";
		question.answerThree = "猫";
		StringBuilder heard = new StringBuilder();
		QuestionModel questions = new QuestionModel(forgot);
		questions.addResponseListener((url, json, status) -> heard.append(url));
		questions.submitQuestion(question);
		assertTrue(ScreenDriver.waitFor(() -> heard.length() > 0));

		ScreenDriver.click(forgot, "question_way");
		Activity find = nextAfterReply(forgot);
		assertTrue(find instanceof ProblemfindActivity);
		// The second label shows the second stored question.
		assertEquals("城市", ((TextView) ScreenDriver.view(find, "question_two")).getText().toString());
		type(find, "edit_one", "一小");
		type(find, "edit_two", "北京");
		type(find, "edit_three", "猫");
		ScreenDriver.click(find, "subm_btn");
		// Only the second answer is wrong, and the toast names question two; it is read at once,
		// so this check is local.
		assertEquals("问题二回答错误", ShadowToast.getTextOfLatestToast());
		type(find, "edit_two", "上海");
		ScreenDriver.click(find, "subm_btn");
		// With all three answers right the next screen starts without a wait, and its account view
		// shows the phone.
		Activity set = ScreenDriver.next(find);
		assertEquals("13777007004", ((TextView) ScreenDriver.view(set, "account_view")).getText().toString());
	}
}
