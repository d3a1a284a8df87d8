package com.aldarix.activity.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.ScreenDriver;
import com.aldarix.activity.HomeMainActivity;
import com.aldarix.activity.protocol.models.ProductListItem;
import com.aldarix.adapter.LabelAdapter;
import com.aldarix.adapter.ProductAdapter;
import com.aldarix.adapter.TextListAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A category cell on home opens its product list; the star and region filters change it,
 * the region goes province, city, area, and a row adds its product to the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class CateGoryActivityTest {

	@Before
	public void setUp() {
		SearchActivity.filterIndex = 5;
	}

	static List<String> names(ArrayList<?> products) {
		List<String> out = new ArrayList<String>();
		for (Object p : products) {
			out.add(((ProductListItem) p).productName);
		}
		return out;
	}

	static CateGoryActivity openCategory(int cell) throws Exception {
		Activity home = ScreenDriver.launch(HomeMainActivity.class);
		GridView grid = (GridView) ScreenDriver.view(home, "home_category_grid");
		assertTrue(ScreenDriver.waitFor(() -> grid.getCount() == 5));
		grid.getAdapter().getView(cell, null, grid).performClick();
		return (CateGoryActivity) ScreenDriver.next(home);
	}

	private static void pickStar(CateGoryActivity screen, int index) {
		ScreenDriver.click(screen, "tv_top_filter_filter");
		((GridView) screen.filterPopup.getContentView().findViewById(ScreenDriver.id(screen, "gridview_res_filter")))
				.performItemClick(null, index, index);
		screen.filterPopup.dismiss();
	}

	@Test
	public void categoryListIsFilteredByStarAndRegionAndAddsToCart() throws Exception {
		assertFalse(ScreenDriver.logIn().isEmpty());
		CateGoryActivity screen = openCategory(0);
		assertEquals("乳制品", ((TextView) ScreenDriver.view(screen, "title")).getText().toString());
		assertTrue(ScreenDriver.waitFor(() -> names(screen.productList).size() == 2));

		pickStar(screen, 4);
		assertTrue(ScreenDriver.waitFor(() -> names(screen.productList).equals(List.of("全脂纯牛奶"))));
		pickStar(screen, 5);
		assertTrue(ScreenDriver.waitFor(() -> names(screen.productList).size() == 2));

		// region: a province loads its cities, a city its areas, each narrowing the list
		ScreenDriver.click(screen, "tv_top_header_sort_price");
		GridView region = (GridView) screen.filterPopup.getContentView().findViewById(ScreenDriver.id(screen, "gridview_region"));
		assertTrue(ScreenDriver.waitFor(() -> region.getCount() == 4));
		region.performItemClick(null, 1, 1);
		assertTrue(ScreenDriver.waitFor(() -> region.getAdapter() instanceof LabelAdapter && region.getCount() == 2));
		assertTrue(ScreenDriver.waitFor(() -> !names(screen.productList).isEmpty()));
		region.performItemClick(null, 1, 1);
		assertTrue(ScreenDriver.waitFor(() -> region.getAdapter() instanceof TextListAdapter
				&& names(screen.productList).equals(List.of("儿童成长奶粉"))));
		region.performItemClick(null, 0, 0);
		assertFalse(screen.filterPopup.isShowing());
		assertEquals("广东省  深圳市  南山区", screen.tvRegion.getText().toString());
		assertTrue(ScreenDriver.waitFor(() -> names(screen.productList).equals(List.of("儿童成长奶粉"))));

		BaseAdapter rows = (BaseAdapter) ((HeaderViewListAdapter) screen.listView.getAdapter()).getWrappedAdapter();
		rows.getView(0, null, screen.listView).findViewById(ScreenDriver.id(screen, "imageView008")).performClick();
		assertTrue(ScreenDriver.waitFor(() -> CateGoryActivity.tvCartNum.getText().length() > 0));
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

		ScreenDriver.click(screen, "iv_search");
		Intent search = shadowOf(screen).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("1", search.getStringExtra("typeid"));
	}

	/** A row recycled for a product without a level shows no stars, not the previous product's. */
	@Test
	public void recycledRowOfAProductWithoutLevelShowsNoStars() throws Exception {
		ProductAdapter adapter = new ProductAdapter(RuntimeEnvironment.getApplication(), null);
		ArrayList<ProductListItem> products = new ArrayList<ProductListItem>();
		for (String json : new String[] { "{\"p_level\":\"3\"}", "{}" }) {
			products.add(new ProductListItem());
			products.get(products.size() - 1).fromJson(new JSONObject(json));
		}
		adapter.setItems(products);
		View row = adapter.getView(0, null, null);
		LinearLayout stars = (LinearLayout) row.findViewById(R.id.stars_container);
		assertEquals(3, stars.getChildCount());
		adapter.getView(1, row, null);
		assertEquals(0, stars.getChildCount());
	}
}
