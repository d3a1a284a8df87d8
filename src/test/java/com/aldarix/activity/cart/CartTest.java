/*
 * Drives the two cart screens on carts built on the server through Shopper. It taps the rows'
 * plus, minus and check controls and the select-all box, then reads the total text. It also swipes
 * a row to its delete menu and checks the server's copy of the cart after each change. The last
 * test runs under a German locale to check that money formatting keeps a decimal point.
 */
package com.aldarix.activity.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.HomeMainActivity;
import com.aldarix.activity.food.CartActivity;
import com.aldarix.activity.food.CartSureOrderActivity;
import com.aldarix.activity.protocol.models.CartItem;
import com.aldarix.app.ChildApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The cart tab (CartFragment) and the floating cart (CartActivity) on a shopper's own cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

	/**
	 * Finds a view by resource name inside the list's i-th visible child. The rows must already be
	 * laid out.
	 */
	private static View row(ListView list, int i, String idName) {
		return list.getChildAt(i).findViewById(ScreenDriver.id((Activity) list.getContext(), idName));
	}

	private static String text(Activity a, String idName) {
		return ((TextView) ScreenDriver.view(a, idName)).getText().toString();
	}

	@Test
	public void cartTabChangesQuantitySelectsSwipesAnItemAwayAndChecksOut() throws Exception {
		Shopper shopper = Shopper.logIn().withInCart("1", "1").withInCart("2", "1");
		HomeMainActivity home = ScreenDriver.launch(HomeMainActivity.class);
		// Tab index 3 is the cart tab of the home screen. idle lets the tab switch finish before
		// the list is looked up.
		HomeMainActivity.tabHost.setCurrentTab(3);
		ScreenDriver.idle(0);
		final ListView list = (ListView) ScreenDriver.view(home, "cart_list");
		assertTrue(ScreenDriver.waitFor(() -> list.getChildCount() == 2));
		// newest first: 儿童成长奶粉 168.00 + fare 10, then 全脂纯牛奶 39.90, no fare
		assertEquals("儿童成长奶粉", ((TextView) row(list, 0, "cart_title")).getText().toString());

		row(list, 1, "add").performClick();
		assertEquals("2", ((TextView) row(list, 1, "quantity")).getText().toString());
		((CheckBox) row(list, 1, "check")).performClick();
		// Only the milk row is checked: 39.90 x 2 = 79.8, with no fare added.
		assertEquals("￥79.8", text(home, "total_price"));
		ScreenDriver.click(home, "select_all");
		// Both rows now count: 79.8 + 168.00 + 10 = 257.8.
		assertEquals("￥257.8", text(home, "total_price"));
		// Two more taps turn select-all off and on again, so the total returns to 257.8.
		ScreenDriver.click(home, "select_all");
		ScreenDriver.click(home, "select_all");
		assertEquals("￥257.8", text(home, "total_price"));
		// The quantity change is sent to the server in the background, so the test waits for
		// product "1" to read "2".
		assertTrue(ScreenDriver.waitFor(() -> "2".equals(shopper.cart().get("1"))));

		// The first row, the formula milk, is deleted, which leaves the milk's 79.8 as the total.
		ScreenDriver.swipeAndTapMenu(list.getChildAt(0));
		assertTrue(ScreenDriver.waitFor(() -> list.getChildCount() == 1));
		assertEquals("￥79.8", text(home, "total_price"));
		assertEquals(1, shopper.cart().size());

		ScreenDriver.click(home, "btn_accuont");
		Activity order = ScreenDriver.next(home);
		assertTrue(order instanceof CartSureOrderActivity);
		// The confirmation screen gets the checked items through ChildApp's extra "produce", not
		// through the intent.
		List<?> items = (List<?>) ChildApp.getExtra("produce");
		assertEquals(1, items.size());
		assertEquals("2", ((CartItem) items.get(0)).quantity);
	}

	/** + stops at what is left to sell (stock minus sold), − at 1. */
	@Test
	public void quantityStaysBetweenOneAndWhatIsLeftToSell() throws Exception {
		// Four are in the cart and five are left to sell.
		Shopper shopper = Shopper.logIn().withInCart("7", "4"); // 鲜榨橙汁: 5 left
		HomeMainActivity home = ScreenDriver.launch(HomeMainActivity.class);
		HomeMainActivity.tabHost.setCurrentTab(3);
		ScreenDriver.idle(0);
		final ListView list = (ListView) ScreenDriver.view(home, "cart_list");
		assertTrue(ScreenDriver.waitFor(() -> list.getChildCount() == 1));
		// each tap waits for the server to hold its quantity, so the requests cannot overtake
		for (String[] tap : new String[][] { { "add", "5" }, { "add", "5" }, { "sub", "4" }, { "sub", "3" },
				{ "sub", "2" }, { "sub", "1" }, { "sub", "1" } }) {
			row(list, 0, tap[0]).performClick();
			assertEquals(tap[1], ((TextView) row(list, 0, "quantity")).getText().toString());
			assertTrue(ScreenDriver.waitFor(() -> tap[1].equals(shopper.cart().get("7"))));
		}
	}

	/** The supplier shop's cart: its own totals and its own delete. */
	@Test
	public void floatingCartTotalsTheCheckedItemAndSwipesItAway() throws Exception {
		Shopper shopper = Shopper.logIn().withInCart("5", "2"); // 香辣牛肉干 28.80, fare 8
		CartActivity cart = ScreenDriver.launch(CartActivity.class);
		final ListView list = (ListView) ScreenDriver.view(cart, "slv_cart_list");
		assertTrue(ScreenDriver.waitFor(() -> list.getChildCount() == 1));
		((CheckBox) row(list, 0, "check")).performClick();
		// 28.80 x 2 + fare 8 = 65.6. Checking the only item also checks select-all.
		assertEquals("￥65.6", text(cart, "tv_cart_totalMoney"));
		assertTrue(((CheckBox) ScreenDriver.view(cart, "cb_all_selected")).isChecked());

		ScreenDriver.swipeAndTapMenu(list.getChildAt(0));
		assertTrue(ScreenDriver.waitFor(() -> list.getChildCount() == 0));
		// With the list empty, select-all goes back to unchecked.
		assertTrue(!((CheckBox) ScreenDriver.view(cart, "cb_all_selected")).isChecked());
		assertTrue(shopper.cart().isEmpty());
	}

	/** The totals' rounding reads back what it wrote under a locale with a decimal comma. */
	@Test
	@Config(qualifiers = "de")
	public void floatingCartTotalsUnderADecimalCommaLocale() throws Exception {
		Shopper.logIn().withInCart("5", "1"); // 香辣牛肉干 28.80, fare 8
		CartActivity cart = ScreenDriver.launch(CartActivity.class);
		final ListView list = (ListView) ScreenDriver.view(cart, "slv_cart_list");
		assertTrue(ScreenDriver.waitFor(() -> list.getChildCount() == 1));
		((CheckBox) row(list, 0, "check")).performClick();
		// 28.80 + 8 = 36.8, shown with a point even under "de".
		assertEquals("￥36.8", text(cart, "tv_cart_totalMoney"));
	}
}
