/*
 * Exercises the home screen of HomeMainActivity and the ProductGridAdapter under Robolectric. The
 * first test launches the activity and polls until the list, the banner and the category grid are
 * filled from the server. It then checks the banner's height and auto-advance, a pull-to-refresh
 * that empties and refills HomeFragment.homeModel.supplierAdverts, and the intents started by taps
 * on a product row, a category cell and the two search views. The second test gives one adapter
 * three products and passes a single cell back in as the recycled view, checking that the level
 * badge is rebuilt for each position.
 */
package com.aldarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.aldarix.R;
import com.aldarix.ScreenDriver;
import com.aldarix.activity.protocol.models.CartProduct;
import com.aldarix.adapter.ProductGridAdapter;
import com.aldarix.activity.food.CateGoryActivity;
import com.aldarix.activity.food.SearchActivity;
import com.calrolin.framework.ui.listview.MyListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The home tab shows the seller adverts, the categories and the seller products from the
 * shop server; the banner turns on its timer, a pull reloads, and the taps open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

	@Test
	public void homeShowsBannerCategoriesAndProductsAndOpensWhatIsTapped() throws Exception {
		Activity home = ScreenDriver.launch(HomeMainActivity.class);
		// list.getCount() includes the three headers, so a count above 3 means at least one
		// product row has arrived.
		MyListView list = (MyListView) ScreenDriver.view(home, "home_list");
		ViewPager banner = (ViewPager) ScreenDriver.view(home, "home_banner_pager");
		GridView grid = (GridView) ScreenDriver.view(home, "home_category_grid");
		// three list headers: the refresh header, the banner and the category grid
		assertTrue(ScreenDriver.waitFor(() -> list.getCount() > 3 && grid.getCount() == 5
				&& banner.getAdapter().getCount() == 3 && ScreenDriver.texts(home).contains("新鲜小番茄")));
		// There is one radio button per banner page, matching the adapter count of 3. In the
		// height check below, a 320 px wide screen would give 320 * 250 / 700 = 114 px after
		// integer division.
		assertEquals(3, ((RadioGroup) ScreenDriver.view(home, "banner_radio_group")).getChildCount());
		// a banner no taller than its 700x250 art, not the screen's height
		assertEquals(home.getResources().getDisplayMetrics().widthPixels * 250 / 700, banner.getLayoutParams().height);
		assertTrue(ScreenDriver.texts(home).containsAll(java.util.Arrays.asList("乳制品", "新鲜小番茄", "￥19.80")));
		assertNotNull(((ImageView) ScreenDriver.view(home, "imageView")).getDrawable());

		// The banner's timer moves it from page 0 to page 1 with no touch, so polling alone is
		// enough.
		assertTrue(ScreenDriver.waitFor(() -> banner.getCurrentItem() == 1));

		// a pull clears the adverts and asks the server again
		list.startRefresh();
		// startRefresh clears the adverts before the reload answers, so the empty check can run at
		// once, and only the refill to 3 needs a wait.
		assertTrue(HomeFragment.homeModel.supplierAdverts.isEmpty());
		assertTrue(ScreenDriver.waitFor(() -> HomeFragment.homeModel.supplierAdverts.size() == 3));

		// Position 3 is the first product row after the three headers. Its intent carries the
		// product id and the same count twice, as the int pNum and as the string pSaledNum.
		list.performItemClick(null, 3, 0);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals("com.aldarix.activity.food.FoodDetailsActivity", detail.getComponent().getClassName());
		assertEquals("13", detail.getStringExtra("pid"));
		assertEquals(150, detail.getIntExtra("pNum", -1));
		assertEquals("150", detail.getStringExtra("pSaledNum"));

		// The cell is built fresh with getView and clicked directly, so the click does not depend
		// on the grid having laid out its children; index 1 is the second category.
		grid.getAdapter().getView(1, null, grid).performClick();
		Intent category = shadowOf(home).getNextStartedActivity();
		assertEquals(CateGoryActivity.class.getName(), category.getComponent().getClassName());
		assertEquals("米面粮油", category.getStringExtra("typeName"));
		assertEquals("2", category.getStringExtra("typeid"));

		// One search view is checked through ScreenDriver.next and the other through
		// getNextStartedActivity. Both must start SearchActivity while the home screen stays open.
		ScreenDriver.click(home, "search");
		assertTrue(ScreenDriver.next(home) instanceof SearchActivity);
		ScreenDriver.click(home, "search_icon");
		assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertFalse(home.isFinishing());
	}

	/** A product cell recycled for another product shows that product's level badge, or none. */
	@Test
	public void recycledProductCellShowsOnlyItsOwnLevelBadge() throws Exception {
		// getView is called with a null parent, and the first cell is passed back as convertView
		// for positions 1 and 2 to mimic recycling.
		ProductGridAdapter adapter = new ProductGridAdapter(RuntimeEnvironment.getApplication());
		ArrayList<CartProduct> products = new ArrayList<CartProduct>();
		for (String json : new String[] { "{\"p_level\":\"2\"}", "{\"p_level\":\"3\"}", "{}" }) {
			products.add(new CartProduct());
			products.get(products.size() - 1).fromJson(new JSONObject(json));
		}
		adapter.setList(products);
		View cell = adapter.getView(0, null, null);
		LinearLayout badge = cell.findViewById(R.id.backgroundImageView);
		// Levels 2 and 3 each leave exactly one child in the badge layout, and the product with no
		// p_level leaves none. So reusing the cell must replace the old badge rather than add to
		// it.
		assertEquals(1, badge.getChildCount());
		adapter.getView(1, cell, null);
		assertEquals(1, badge.getChildCount());
		adapter.getView(2, cell, null);
		assertEquals(0, badge.getChildCount());
	}
}
