/*
 * Drives the points mall, exchanging goods and the points records against the shop server. The
 * mall test loads two products and sends a pull-down gesture to reload them. The exchange tests
 * open the mall, tap a product's exchange button and either spend the points or are refused,
 * depending on the log-in and the product. The records test registers a new mobile, so the
 * registration entry is its only record, then deletes it and asks the server again. Each log-in
 * here waits on its own listener.
 */
package com.aldarix.activity.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.ScreenDriver;
import com.aldarix.activity.ExchangeActivity;
import com.aldarix.activity.IntegralMallActivity;
import com.aldarix.activity.ProductListFragment;
import com.aldarix.activity.RecordIntegralActivity;
import com.aldarix.activity.api.IntegralModel;
import com.aldarix.activity.api.LoginModel;
import com.aldarix.activity.api.RegisterModel;
import com.aldarix.activity.personal.PersonalActivity;
import com.aldarix.app.ChildApp;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * The points mall (ProductListFragment in IntegralMallActivity), exchanging points for goods
 * (ExchangeActivity) and the points records (RecordIntegralActivity), through the shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

	/**
	 * Each RegisterModel reply appends one character, so the length counts the replies heard so
	 * far. JUnit builds a new instance for each test, so it starts empty.
	 */
	private final StringBuilder heard = new StringBuilder();

	@Test
	public void mallListsThePointsGoodsAndPullingReloadsThem() throws Exception {
		IntegralMallActivity mall = ScreenDriver.launch(IntegralMallActivity.class);
		PullToRefreshGridView grid = (PullToRefreshGridView) ScreenDriver.view(mall, "grid_view");
		// rows gives 0 until the adapter is set, so the wait also covers the first load.
		assertTrue(ScreenDriver.waitFor(() -> rows(grid) == 2));
		assertTrue(ScreenDriver.texts(mall).contains("积分：300"));

		long t = SystemClock.uptimeMillis();
		// The gesture goes down at y 10, then makes sixteen moves from 50 to 650 in steps of 40,
		// then comes up at 650. This is a 640-pixel downward drag that starts at the top of the
		// grid. Every event uses the same time t; only the positions matter.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 50; y <= 650; y += 40) {
			grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 650, 0));
		// The grid is refreshing as soon as the finger is lifted, and stops only once the reload's
		// reply has come in.
		assertTrue(grid.isRefreshing());
		assertTrue(ScreenDriver.waitFor(() -> !grid.isRefreshing()));
		assertEquals(2, rows(grid));

		// a reply other than 200 ends the pull too
		grid.setRefreshing(false);
		((ProductListFragment) mall.getSupportFragmentManager().findFragmentById(R.id.integral_mall_content)).onResponse(
				"Product/ArchivesApi/acplist/alt/json", new org.json.JSONObject("{\"status\":\"500\",\"message\":\"暂无商品\"}"), null);
		// The fragment's onResponse is called directly with a status 500 body, so an error reply
		// must end the refresh state too.
		assertTrue(!grid.isRefreshing());
	}

	@Test
	public void exchangeFromTheMallSpendsThePoints() throws Exception {
		login("13800138000", "123456");
		ExchangeActivity exchange = openExchange(0);
		assertEquals("确认兑换", ((TextView) ScreenDriver.view(exchange, "title")).getText().toString());
		// The balance is the user preference stored under the key "0". parseInt throws on the
		// empty default, so this needs the log-in above.
		int balance = Integer.parseInt(ChildApp.getUserPreferences(exchange).getString("0", ""));

		ScreenDriver.click(exchange, "integral_exchange_text");
		assertTrue(ScreenDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null));
		String message = dialogText();
		// The expected text is built from the balance, assuming the first product costs 300. For
		// example, a balance of 500 expects 剩余200积分.
		assertTrue(message, message.startsWith("兑换成功，消耗300积分，剩余" + (balance - 300) + "积分"));
	}

	@Test
	public void exchangeIsRefusedWithoutAddressOrWhenThePointsDoNotCoverTheCost() throws Exception {
		// No one is logged in yet, so openExchange skips its address wait and the exchange asks
		// for an address.
		ExchangeActivity visitor = openExchange(0);
		ScreenDriver.click(visitor, "integral_exchange_text");
		assertEquals("请选择收货地址", dialogText());

		login("13800138000", "123456");
		ExchangeActivity exchange = openExchange(1);
		// The dialog record from the visitor's attempt is cleared, so a refusal left over from
		// that attempt cannot be mistaken for this one, which shows a toast.
		ShadowDialog.reset();
		ScreenDriver.click(exchange, "integral_exchange_text");
		assertEquals("对不起，您的积分余额不足", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recordsListTheRegistrationPointsAndDeleteThem() throws Exception {
		// A mobile not yet registered makes the registration entry the only points record.
		String mobile = "13711110011";
		RegisterModel register = new RegisterModel(RuntimeEnvironment.getApplication());
		register.addResponseListener((url, json, status) -> heard.append('|'));
		Map<String, String> send = new HashMap<String, String>();
		send.put("mobile", mobile);
		register.sendSmsCode(send);
		// Each step waits until one more reply has been heard, so the code check and the
		// registration are only sent after the step before has been answered.
		assertTrue(ScreenDriver.waitFor(() -> heard.length() == 1));
		Map<String, String> check = new HashMap<String, String>();
		check.put("code", shopserver.ShopServer.latestCode(mobile));
		// The code and ctoken are read from the server's outbox for this mobile.
		check.put("ctoken", shopserver.ShopServer.latestCtoken(mobile));
		register.checkSmsCode(check);
		assertTrue(ScreenDriver.waitFor(() -> heard.length() == 2));
		register.register(mobile, "123456", "123456");
		assertTrue(ScreenDriver.waitFor(() -> heard.length() == 3));
		login(mobile, "123456");

		// the personal centre's points row opens the mall, and the mall opens the records, as on a device
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		PersonalActivity personal = ScreenDriver.launch(PersonalActivity.class);
		ScreenDriver.click(personal, "score");
		Activity mall = ScreenDriver.next(personal);
		assertTrue(mall instanceof IntegralMallActivity);
		ScreenDriver.click(mall, "integral_record_entry");
		Activity records = ScreenDriver.next(mall);
		assertTrue(records instanceof RecordIntegralActivity);
		ListView list = (ListView) ScreenDriver.view(records, "lv_integral");
		// The records list shows exactly the one registration entry.
		assertTrue(ScreenDriver.waitFor(() -> list.getChildCount() == 1));
		assertTrue(ScreenDriver.texts(records).contains("账户注册+100"));

		ScreenDriver.view(records, "detailButton").performClick();
		assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getCount() == 0));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		IntegralModel footprints = new IntegralModel(RuntimeEnvironment.getApplication());
		StringBuilder left = new StringBuilder();
		// The listener records the size of show_data in the reply, so the deletion is confirmed on
		// the server and not only in the adapter.
		footprints.addResponseListener((url, json, status) -> left.append(json.getJSONArray("show_data").length()));
		footprints.fetchFootprints();
		assertTrue(ScreenDriver.waitFor(() -> left.length() > 0));
		assertEquals("0", left.toString());
	}

	/** Opens the mall and taps the exchange button of product row n; the exchange screen has its address or reply. */
	private ExchangeActivity openExchange(int n) throws Exception {
		IntegralMallActivity mall = ScreenDriver.launch(IntegralMallActivity.class);
		GridView grid = ((PullToRefreshGridView) ScreenDriver.view(mall, "grid_view")).getRefreshableView();
		assertTrue(ScreenDriver.waitFor(() -> grid.getChildCount() == 2));
		// R.id.value is the exchange button inside the product row.
		grid.getChildAt(n).findViewById(R.id.value).performClick();
		ExchangeActivity exchange = (ExchangeActivity) ScreenDriver.next(mall);
		TextView address = (TextView) ScreenDriver.view(exchange, "recevie_address_text_view");
		if (!ChildApp.getUserPreferences(exchange).getString("_user_id", "").isEmpty()) {
			assertTrue(ScreenDriver.waitFor(() -> address.getText().toString().contains("广东省广州市天河区")));
		}
		return exchange;
	}

	/**
	 * Session is package-private in the personal package, so this class logs in with its own copy
	 * of the same steps.
	 */
	private void login(String mobile, String password) {
		ScreenDriver.startServer();
		LoginModel model = new LoginModel(RuntimeEnvironment.getApplication());
		StringBuilder done = new StringBuilder();
		model.addResponseListener((url, json, status) -> done.append('|'));
		model.login(mobile, password, "android");
		assertTrue(ScreenDriver.waitFor(() -> done.length() == 1));
		assertEquals(200, model.loginResponse.status.code);
	}

	private static int rows(PullToRefreshGridView grid) {
		// An unset adapter counts as zero rows instead of throwing.
		return grid.getRefreshableView().getAdapter() == null ? 0 : grid.getRefreshableView().getAdapter().getCount();
	}

	private static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The text is read from dialog_content_view of the latest dialog; the dialog must already
		// be showing.
		return ((TextView) dialog.findViewById(R.id.dialog_content_view)).getText().toString();
	}
}
