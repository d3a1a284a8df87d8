package com.aldarix.activity.cart;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.api.AddressModel;
import com.aldarix.activity.api.CartApi;
import com.aldarix.activity.api.LoginModel;
import com.aldarix.activity.api.RegisterModel;
import com.aldarix.activity.protocol.models.ADDRESS;
import com.aldarix.app.ChildApp;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/**
 * A shopper of these tests: a new user, registered and logged in through the app's own models, so
 * each test has its own cart, addresses and orders.
 */
public final class Shopper {

	/**
	 * Bumped for each shopper so two log-ins within the same millisecond window still get
	 * different mobile numbers.
	 */
	private static int count;

	final String id;

	private Shopper(String id) {
		this.id = id;
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Sends one request through a model and waits for its reply. */
	private static void await(BaseModel model, Runnable request) {
		// A one-element array, because the listener lambda cannot assign a captured local; any
		// reply counts, whatever its status.
		final int[] heard = { 0 };
		model.addResponseListener((url, json, status) -> heard[0]++);
		request.run();
		// The assert fails if no reply is heard before waitFor gives up.
		assertTrue(ScreenDriver.waitFor(() -> heard[0] > 0));
	}

	/** Registers a new mobile number (SMS code from the server's outbox) and logs in with it. */
	public static Shopper logIn() {
		ScreenDriver.startServer();
		// "137", the last four digits of the clock, then the count: millis ending 4321 with count
		// 7 gives 13743210007, eleven digits only while count stays below 10000.
		final String mobile = String.format("137%04d%04d", System.currentTimeMillis() % 10000, ++count);
		final RegisterModel register = new RegisterModel(context());
		final Map<String, String> sms = new HashMap<String, String>();
		sms.put("mobile", mobile);
		await(register, () -> register.sendSmsCode(sms));
		final Map<String, String> check = new HashMap<String, String>();
		// The ctoken and code are read from the test server for this mobile, which works only
		// after sendSmsCode has been answered.
		check.put("ctoken", ShopServer.latestCtoken(mobile));
		check.put("code", ShopServer.latestCode(mobile));
		await(register, () -> register.checkSmsCode(check));
		await(register, () -> register.register(mobile, "123456", "123456"));
		final LoginModel login = new LoginModel(context());
		await(login, () -> login.login(mobile, "123456", "android"));
		// The login must have stored the user id in the preferences; the empty default fails the
		// assert.
		String id = ChildApp.getUserPreferences(context()).getString("_user_id", "");
		assertTrue(id.length() > 0);
		return new Shopper(id);
	}

	/** Adds an address in 广东省广州市天河区; the first one becomes the default. */
	Shopper withAddress() {
		final AddressModel model = new AddressModel(context());
		final ADDRESS a = new ADDRESS();
		a.country = "中国";
		a.province = "广东省";
		a.city = "广州市";
		a.area = "天河区";
		a.detailAddress = "体育西路1号";
		a.receiverName = "王芳";
		a.receiverTel = "13900000000";
		a.isDefault = "Y";
		a.postcode = "510000";
		a.userId = id;
		a.defaultId = "";
		await(model, () -> model.addAddress(a));
		return this;
	}

	/**
	 * Adds num of the product to this shopper's cart and returns this, so calls can be chained.
	 */
	Shopper withInCart(final String productId, final String num) {
		final com.aldarix.activity.api.ProductInfoModel model = new com.aldarix.activity.api.ProductInfoModel(context());
		await(model, () -> model.addToCart(productId, id, num));
		return this;
	}

	/** The cart as the server keeps it: product id to quantity. */
	Map<String, String> cart() {
		final CartApi api = new CartApi(context());
		await(api, () -> api.loadCartList(id));
		Map<String, String> out = new HashMap<String, String>();
		// Each item must be a CartItem; a product listed twice keeps only the last quantity in the
		// map.
		for (Object item : api.cartItems) {
			out.put(((com.aldarix.activity.protocol.models.CartItem) item).identity,
					((com.aldarix.activity.protocol.models.CartItem) item).quantity);
		}
		return out;
	}

	/** This shopper's orders as the server keeps them. */
	List<JSONObject> orders() throws Exception {
		// The admin listing holds every user's orders; only those whose user_id equals this
		// shopper's id are kept.
		JSONArray all = ShopServer.admin("orders", new HashMap<String, String>()).getJSONArray("show_data");
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			if (id.equals(all.getJSONObject(i).optString("user_id"))) {
				out.add(all.getJSONObject(i));
			}
		}
		return out;
	}
}
