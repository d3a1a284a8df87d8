/*
 * Robolectric tests for the personal tab inside the home screen: it shows the user, links to other
 * screens, downloads and installs an update, logs out and shows the user notice. Before each test
 * the user logs in, the home screen is built with its tab host moved to index 4, and the personal
 * screen is taken from what home started.
 */
package com.aldarix.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.HomeMainActivity;
import com.aldarix.app.ChildApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

	private PersonalActivity personal;
	private ActivityController<HomeMainActivity> home;

	@Before
	public void openPersonalTab() throws Exception {
		Session.login();
		home = Robolectric.buildActivity(HomeMainActivity.class).setup();
		// tabHost is static on HomeMainActivity, so it is read after setup has built it.
		HomeMainActivity.tabHost.setCurrentTab(4);
		personal = (PersonalActivity) ScreenDriver.next(home.get());
	}

	@Test
	public void showsTheUserAndOpensTheLinkedScreens() throws Exception {
		// The score fills in after a request, so the test waits until the label reads as points
		// followed by digits.
		assertTrue(ScreenDriver.waitFor(() -> text("score").matches("积分：\\d+")));
		assertEquals("演示用户", text("nicheng"));

		// Each pair gives a view id and the class of the screen its click must start; a failure
		// names the id.
		String[][] links = { { "touxiang_layout", PersdataActivity.class.getName() },
				{ "mydingdan", "com.aldarix.activity.order.MyOrderActivity" },
				{ "dizhi", "com.aldarix.activity.food.AddressActivity" },
				{ "score", "com.aldarix.activity.IntegralMallActivity" }, { "shezhi", SetupActivity.class.getName() },
				{ "yonghuxuzhi", UserKnowActivity.class.getName() } };
		for (String[] link : links) {
			ScreenDriver.click(personal, link[0]);
			assertEquals(link[0], link[1], shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void newerVersionIsDownloadedWithProgressAndInstalled() throws Exception {
		ScreenDriver.click(personal, "gengxin");
		// The update dialog appears once the version check replies, and its title must name
		// version 2.1.0.
		assertTrue(ScreenDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "发现新版本 2.1.0".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString())));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();

		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The progress dialog is checked right after the looper has run the tasks the accept click
		// posted.
		ScreenDriver.idle(0);
		assertTrue(personal.progressDialog.isShowing());
		// The screen finishes once the download ends, and by then the progress dialog is closed.
		assertTrue(ScreenDriver.waitFor(() -> personal.isFinishing()));
		assertFalse(personal.progressDialog.isShowing());

		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file is opened as a zip and must hold a version.txt entry.
		try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
			assertTrue(apk.getEntry("version.txt") != null);
		}
	}

	@Test
	public void failedDownloadSaysSoAndClosesTheApp() {
		// Port 1 on this loopback address is used as a download that fails; the screen shows its
		// error toast, finishes, and starts no install.
		personal.downloadUpdate("http://127.0.0.10:1/shop.apk");
		assertTrue(ScreenDriver.waitFor(() -> personal.isFinishing()));
		assertEquals("下载应用更新文件出错！为了你的数据安全，程序将自动退出！", Session.toast());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
	}

	@Test
	public void logOutForgetsTheUserAndHomeLeavesTheCart() {
		// Clicking tab_rb_4 on home selects tab index 3.
		ScreenDriver.click(home.get(), "tab_rb_4");
		assertEquals(3, HomeMainActivity.tabHost.getCurrentTab());
		Session.clickAndWait(personal, "zhuxiao", () -> personal.isFinishing());
		assertEquals("注销成功", Session.toast());
		assertEquals("", ChildApp.getUserPreferences(personal).getString("_user_id", ""));
		// After logout, pausing and resuming home brings it back to tab 0 and starts no screen.
		home.pause().resume();
		assertEquals(0, HomeMainActivity.tabHost.getCurrentTab());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
	}

	@Test
	public void userNoticeShowsTheServersHtml() throws Exception {
		ScreenDriver.click(personal, "yonghuxuzhi");
		Activity notice = ScreenDriver.next(personal);
		WebView page = (WebView) ScreenDriver.view(notice, "user_know_webview");
		// The notice arrives from the server and is loaded as data with a base URL, so the test
		// waits for that load and then looks for its heading.
		assertTrue(ScreenDriver.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>用户须知</h3>"));
	}

	private String text(String idName) {
		return ((TextView) ScreenDriver.view(personal, idName)).getText().toString();
	}
}
