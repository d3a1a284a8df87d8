package com.aldarix.activity.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.protocol.models.CartProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The supplier shop's product: FoodBuyDetailsActivity shows the product with its image
 * number, lists the shop's products, each opening its own detail, and gives a logged-in user the
 * floating cart button.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodBuyDetailsTest {

	@Test
	public void showsTheProductAndTheShopAndARowOpensThatProduct() throws Exception {
		String user = ScreenDriver.logIn();
		ActivityController<FoodBuyDetailsActivity> controller = Robolectric.buildActivity(FoodBuyDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FoodBuyDetailsActivity.class).putExtra("pid", "1")).setup();
		FoodBuyDetailsActivity detail = controller.get();
		assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(detail).contains("全脂纯牛奶") && !detail.productList.isEmpty()));
		assertTrue(ScreenDriver.texts(detail).contains("1/2"));
		((ViewPager) detail.findViewById(ScreenDriver.id(detail, "banner"))).setCurrentItem(1);
		assertTrue(ScreenDriver.texts(detail).contains("2/2"));

		int row = 0;
		while (!"3".equals(((CartProduct) detail.productList.get(row)).identity)) {
			row++;
		}
		FoodBuyDetailsActivity.listView.performItemClick(null, row + FoodBuyDetailsActivity.listView.getHeaderViewsCount(), 0);
		Intent other = shadowOf(detail).getNextStartedActivity();
		assertEquals(FoodBuyDetailsActivity.class.getName(), other.getComponent().getClassName());
		assertEquals("3", other.getStringExtra("pid"));

		TextView badge = (TextView) detail.popupLayout.findViewById(ScreenDriver.id(detail, "cart_count"));
		int inCart = ProductDetailTest.cartQuantity(user, null);
		assertEquals(String.valueOf(inCart), badge.getText().toString());
		ScreenDriver.click(detail, "add_cart");
		assertTrue(ScreenDriver.waitFor(() -> String.valueOf(inCart + 1).equals(badge.getText().toString())));
		controller.pause();
		assertEquals(View.GONE, detail.popupLayout.getVisibility());
		controller.resume();
		detail.popupLayout.findViewById(ScreenDriver.id(detail, "cart_icon")).performClick();
		assertEquals(CartActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}
