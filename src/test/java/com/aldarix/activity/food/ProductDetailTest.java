/*
 * Tests the product detail screen, opened by intent with pid, pNum and pSaledNum. It also holds
 * helpers that other tests reuse: open waits until the product's image URLs arrive, cartQuantity
 * reads the cart back through CartApi, and pullUp plays a drag gesture. The first test checks the
 * name, stock and sales shown and that two plus taps followed by add_cart adds three. The second
 * follows buy now, the banner, the review link and a pull-up to the screens they start. The third
 * checks that a visitor is stopped and that a count above the stock leaves the cart unchanged.
 */
package com.aldarix.activity.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.ViewPagerActivity;
import com.aldarix.activity.api.CartApi;
import com.aldarix.activity.protocol.models.CartItem;
import com.aldarix.activity.protocol.models.PRODUCTINFO;
import com.aldarix.app.ChildApp;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * A product tapped anywhere opens FoodDetailsActivity with pid, pNum and pSaledNum; it
 * shows the product from pdetail, adds it to the cart with its quantity, hands it to Buylist, and
 * opens the gallery, the reviews and the product info.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

	/**
	 * stock and sold go into the pNum and pSaledNum extras and show up as the stock and sold
	 * labels. A non-empty imageUrls is taken as the sign that the product has loaded before the
	 * caller reads the page.
	 */
	static FoodDetailsActivity open(String pid, int stock, String sold) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailsActivity.class)
				.putExtra("pid", pid).putExtra("pNum", stock).putExtra("pSaledNum", sold);
		FoodDetailsActivity detail = (FoodDetailsActivity) ScreenDriver.launch(intent);
		assertTrue(ScreenDriver.waitFor(() -> !detail.imageUrls.isEmpty()));
		return detail;
	}

	/** How many of the product the user's cart holds; with a null pid, how many items in all. */
	static int cartQuantity(String user, String pid) {
		// A new CartApi on each call, with a listener that appends a mark on any response whatever
		// its status, so the wait below ends after the first reply.
		CartApi cart = new CartApi(RuntimeEnvironment.getApplication());
		StringBuilder done = new StringBuilder();
		cart.addResponseListener((url, json, status) -> done.append('|'));
		cart.loadCartList(user);
		ScreenDriver.waitFor(() -> done.length() > 0);
		int quantity = 0;
		for (Object item : cart.cartItems) {
			// A null pid counts every item, so items with quantities 2 and 3 give 5. Quantities
			// are parsed with Integer.parseInt, so a non-numeric quantity throws
			// NumberFormatException.
			if (pid == null || pid.equals(((CartItem) item).identity)) {
				quantity += Integer.parseInt(((CartItem) item).quantity);
			}
		}
		return quantity;
	}

	/** Drags the page up past its end and lets go, as a user pulls for more. */
	static void pullUp(PullToRefreshScrollView view) {
		// Scrolls the inner ScrollView to its bottom first, so the drag starts at the end of the
		// page where pulling up can trigger the refresh.
		ScrollView page = view.getRefreshableView();
		page.scrollTo(0, page.getChildAt(0).getHeight());
		long t = SystemClock.uptimeMillis();
		// The gesture starts at mid-width, 10 px above the bottom edge, and moves up in 20 px
		// steps, 20 moves from 20 to 400, then releases 400 px above the start. Every event
		// carries the same time t.
		float x = view.getWidth() / 2, y = view.getHeight() - 10;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int dy = 20; dy <= 400; dy += 20) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y - dy, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y - 400, 0));
		ScreenDriver.idle(1000);
	}

	@Test
	public void showsTheProductAndAddsItToTheCartWithItsQuantity() throws Exception {
		String user = ScreenDriver.logIn();
		FoodDetailsActivity detail = open("4", 200, "95");
		List<String> texts = ScreenDriver.texts(detail);
		assertTrue(texts.contains("手工挂面"));
		assertTrue(texts.contains("库存 200"));
		assertTrue(texts.contains("已售 95"));
		assertEquals(Arrays.asList("http://img.shop.example/Uploads/product/4.jpg"), detail.imageUrls);

		// The count starts at 1, so two plus taps make 3 and the product's cart quantity must rise
		// by before + 3.
		int before = cartQuantity(user, "4");
		ScreenDriver.click(detail, "plus_account");
		ScreenDriver.click(detail, "plus_account");
		ScreenDriver.click(detail, "add_cart");
		assertTrue(ScreenDriver.waitFor(() -> cartQuantity(user, "4") == before + 3));
	}

	@Test
	public void buyNowGalleryReviewsAndProductInfoGetTheProduct() throws Exception {
		ScreenDriver.logIn();
		FoodDetailsActivity detail = open("1", 120, "860");
		// Product 1 has two images; the same list is expected later as the gallery's imageUrls
		// extra.
		assertEquals(2, detail.imageUrls.size());

		ScreenDriver.click(detail, "buy_now");
		Intent buy = shadowOf(detail).getNextStartedActivity();
		assertEquals("com.aldarix.activity.food.BuylistActivity", buy.getComponent().getClassName());
		// Buy now hands the product over through ChildApp's "produce" extra, not the intent. Here
		// the PRODUCTINFO's description holds the image path.
		PRODUCTINFO product = (PRODUCTINFO) ((List<?>) ChildApp.getExtra("produce")).get(0);
		assertEquals("1", product.productId);
		assertEquals("全脂纯牛奶", product.productName);
		assertEquals("/Uploads/product/1.jpg", product.description);

		((android.support.v4.view.ViewPager) ScreenDriver.view(detail, "banner")).getChildAt(0).performClick();
		Activity gallery = ScreenDriver.next(detail);
		assertTrue(gallery instanceof ViewPagerActivity);
		assertEquals(detail.imageUrls, gallery.getIntent().getStringArrayListExtra("imageUrls"));

		ScreenDriver.click(detail, "product_comment_all");
		Activity reviews = ScreenDriver.next(detail);
		assertTrue(reviews instanceof EvaluationActivity);
		assertEquals("1", reviews.getIntent().getStringExtra("pid"));

		// Pulling up past the end starts BusinessDetailActivity with the same pid, and the pull
		// view must not be left in its refreshing state.
		pullUp(detail.scrollView);
		Activity info = ScreenDriver.next(detail);
		assertTrue(info instanceof BusinessDetailActivity);
		assertEquals("1", info.getIntent().getStringExtra("pid"));
		assertTrue(!detail.scrollView.isRefreshing());
	}

	@Test
	public void aVisitorIsAskedToLogInAndTheStockLimitsTheCart() throws Exception {
		// No logIn yet: add_cart and buy_now must only show the login prompt toast and start no
		// activity.
		FoodDetailsActivity detail = open("7", 5, "700");
		ScreenDriver.click(detail, "add_cart");
		ScreenDriver.click(detail, "buy_now");
		assertEquals("请登录！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(detail).getNextStartedActivity());

		String user = ScreenDriver.logIn();
		int before = cartQuantity(user, "7");
		((TextView) ScreenDriver.view(detail, "product_count_edit")).setText("6");
		// Typing 6 against a stock of 5 from pNum must give a toast that starts with the
		// stock-shortage text and leave product 7's cart quantity as it was.
		ScreenDriver.click(detail, "add_cart");
		assertTrue(ScreenDriver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("库存不足")));
		assertEquals(before, cartQuantity(user, "7"));
	}
}
