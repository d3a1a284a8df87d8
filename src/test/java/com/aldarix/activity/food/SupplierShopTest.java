/*
 * Covers the supplier shop screen. The first test reaches it through tab 1 of the home TabHost,
 * waits for products, a three-page banner and categories, then checks that a product row starts
 * its detail with the right pid. rowOf turns a product identity into a list position by adding the
 * header count, and throws an AssertionError carrying the pid when no product matches. The second
 * test takes the shop through pause, resume and destroy and checks that the floating cart view
 * stays one instance, hides while paused and is detached after destroy.
 */
package com.aldarix.activity.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.HomeMainActivity;
import com.aldarix.activity.protocol.models.CartProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The main screen's 食品购买 tab opens the supplier shop, FoodBuyActivity: banner,
 * categories and products; a product opens FoodBuyDetailsActivity; a logged-in user gets one
 * floating cart button, with the cart's count, that opens the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierShopTest {

	private static int rowOf(ListView list, String pid, List<?> products) {
		for (int i = 0; i < products.size(); i++) {
			if (pid.equals(((CartProduct) products.get(i)).identity)) {
				// Adding getHeaderViewsCount turns a productList index into a ListView position,
				// e.g. index 2 with one header is position 3.
				return i + list.getHeaderViewsCount();
			}
		}
		throw new AssertionError(pid);
	}

	@Test
	public void theShopTabShowsBannerCategoriesAndProductsThatOpenTheirDetail() throws Exception {
		HomeMainActivity home = ScreenDriver.launch(HomeMainActivity.class);
		HomeMainActivity.tabHost.setCurrentTab(1);
		FoodBuyActivity shop = (FoodBuyActivity) ScreenDriver.next(home);
		// All three conditions are polled together, since the products, banner and categories can
		// arrive in any order; homeController is static.
		assertTrue(ScreenDriver.waitFor(() -> !shop.productList.isEmpty()
				&& ((ViewPager) ScreenDriver.view(shop, "home_banner")).getAdapter().getCount() == 3
				&& !FoodBuyActivity.homeController.classifyList.isEmpty()));

		ListView list = FoodBuyActivity.listView;
		int row = rowOf(list, "1", shop.productList);
		// The header-adjusted row is passed as both position and id.
		list.performItemClick(null, row, row);
		FoodBuyDetailsActivity detail = (FoodBuyDetailsActivity) ScreenDriver.next(shop);
		assertEquals("1", detail.getIntent().getStringExtra("pid"));
	}

	@Test
	public void aLoggedInUserGetsOneFloatingCartThatOpensTheCart() throws Exception {
		String user = ScreenDriver.logIn();
		ActivityController<FoodBuyActivity> controller = Robolectric.buildActivity(FoodBuyActivity.class).setup();
		FoodBuyActivity shop = controller.get();
		assertTrue(ScreenDriver.waitFor(() -> !shop.productList.isEmpty()));
		// tvCartCount is static and must equal the total quantity of all cart items read back
		// through CartApi.
		assertEquals(String.valueOf(ProductDetailTest.cartQuantity(user, null)), FoodBuyActivity.tvCartCount.getText().toString());
		View floatView = shop.floatView;
		controller.pause();
		assertEquals(View.GONE, floatView.getVisibility());
		controller.resume();
		// assertSame shows that resume keeps the existing float view instead of making a new one.
		assertSame(floatView, shop.floatView);
		assertEquals(View.VISIBLE, floatView.getVisibility());

		shop.floatIcon.performClick();
		Intent cart = shadowOf(shop).getNextStartedActivity();
		assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
		// After destroy, idle(0) runs pending work before the check that the float view is no
		// longer attached to a window.
		controller.pause().stop().destroy();
		ScreenDriver.idle(0);
		assertFalse(floatView.isAttachedToWindow());
	}
}
