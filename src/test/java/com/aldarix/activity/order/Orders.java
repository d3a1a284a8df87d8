package com.aldarix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.api.LoginModel;
import com.aldarix.activity.api.OrderModel;
import com.aldarix.activity.api.OrderSubmitModel;
import com.aldarix.activity.protocol.models.OrderItem;
import com.aldarix.activity.protocol.models.OrderSubmit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Orders for the order screens' tests, made through the app's own data layer as the demo user, and
 * moved on by the shop server's seller side.
 */
final class Orders {

	private Orders() {
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Logs the demo user in (LoginModel fills the user preferences). The order list's static
	 * refresh flag, which an earlier test's screens may have left set, starts cleared.
	 */
	static void login() {
		ScreenDriver.startServer();
		// The flag is static and outlives screens, so it is cleared before each test's login.
		com.aldarix.adapter.OrderListAdapter.refreshFlag = false;
		LoginModel model = new LoginModel(context());
		StringBuilder heard = new StringBuilder();
		model.addResponseListener((url, json, status) -> heard.append('|'));
		model.login("13800138000", "123456", "android");
		// The listener appends one mark per reply. Any reply ends the wait, and the status code
		// decides the outcome.
		assertTrue(ScreenDriver.waitFor(() -> heard.length() > 0));
		assertEquals(200, model.loginResponse.status.code);
	}

	/** Orders one piece of product 1 to the default address; paid moves it to status 2. Returns its order code. */
	static String place(boolean paid) {
		return place(paid, "1");
	}

	static String place(boolean paid, String pieces) {
		OrderSubmitModel model = new OrderSubmitModel(context());
		StringBuilder heard = new StringBuilder();
		model.addResponseListener((url, json, status) -> heard.append('|'));
		// Only the piece count varies. The other fields are the same for every order placed here.
		model.submitOrder(new OrderSubmit("1001", "", "1", "1", pieces, "39.90", "0", "0", "1", "39.90"));
		assertTrue(ScreenDriver.waitFor(() -> heard.length() > 0));
		String code = model.codeResponse.data.orderCode;
		if (paid) {
			OrderModel pay = new OrderModel(context());
			pay.addResponseListener((url, json, status) -> heard.append('|'));
			pay.payOrder(model.codeResponse.data.payOrderCode, code);
			// The pay reply shares the same builder, so it is the second mark and the wait needs a
			// length above one.
			assertTrue(ScreenDriver.waitFor(() -> heard.length() > 1));
			assertEquals(200, pay.response.status.code);
		}
		return code;
	}

	/** Cancels an unpaid order (cancel) or confirms the receipt of a shipped one, through the data layer. */
	static void act(String code, boolean cancel) {
		OrderModel model = new OrderModel(context());
		StringBuilder heard = new StringBuilder();
		model.addResponseListener((url, json, status) -> heard.append('|'));
		if (cancel) {
			// The data layer takes the server's identity for the order, not the order code.
			model.cancelOrder(server(code).optString("identity"), "1", "1");
		} else {
			model.confirmReceipt(server(code).optString("identity"));
		}
		assertTrue(ScreenDriver.waitFor(() -> heard.length() > 0));
		assertEquals(200, model.response.status.code);
	}

	/** The order as the server holds it. */
	static JSONObject server(String code) {
		// A linear scan over every order the server holds. Returns null when no order has the
		// code.
		JSONArray all = shopserver.ShopServer.admin("orders", new HashMap<String, String>()).optJSONArray("show_data");
		for (int i = 0; i < all.length(); i++) {
			if (code.equals(all.optJSONObject(i).optString("order_code"))) {
				return all.optJSONObject(i);
			}
		}
		return null;
	}

	/** The order as a list row holds it (what the screens pass on under "order"). */
	static OrderItem item(String code) throws Exception {
		JSONObject o = server(code);
		OrderItem item = new OrderItem();
		item.fromJson(o);
		return item;
	}

	/** A seller-side step: ship, audit, refund. */
	static void admin(String action, String code, String... keyValues) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("order", code);
		// Extra parameters come in key/value pairs. An odd trailing key is dropped.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		assertEquals(200, shopserver.ShopServer.admin(action, params).optInt("status"));
	}

	/** A small PNG in the app's cache dir, as the album picker or the camera would leave it. */
	static File png(String name) throws Exception {
		File file = new File(context().getCacheDir(), name);
		write(file);
		return file;
	}

	static void write(File file) throws Exception {
		// Creates the parent directory first, so a path under a missing directory still gets
		// written.
		file.getParentFile().mkdirs();
		// An 8 by 8 RGB image, enough to pass as a photo.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
	}
}
