package com.aldarix.activity.food;

import static com.aldarix.activity.food.CateGoryActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.HomeMainActivity;
import com.aldarix.adapter.LabelAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The search box on home opens the search; a keyword lists its matches and is kept in the
 * history, which shows when the box is empty and searches again when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	@Before
	public void setUp() {
		SearchActivity.filterIndex = 5;
	}

	private static SearchActivity openSearch() throws Exception {
		Activity home = ScreenDriver.launch(HomeMainActivity.class);
		ScreenDriver.click(home, "search");
		return (SearchActivity) ScreenDriver.next(home);
	}

	private static void search(SearchActivity screen, String keyword) {
		screen.searchEdit.setText(keyword);
		ScreenDriver.click(screen, "search_ok_button");
	}

	@Test
	public void keywordListsMatchesAndIsKeptInTheHistory() throws Exception {
		SearchActivity screen = openSearch();
		screen.searchEdit.setText("牛奶");
		assertEquals(View.VISIBLE, screen.clearText.getVisibility());
		assertEquals(View.GONE, screen.backButton.getVisibility());
		ScreenDriver.click(screen, "search_ok_button");
		assertTrue(ScreenDriver.waitFor(() -> names(screen.productList).equals(List.of("全脂纯牛奶"))));
		assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
		assertEquals(View.GONE, screen.historyLayout.getVisibility());

		ScreenDriver.click(screen, "clear_keyword_button");
		assertEquals("", screen.searchEdit.getText().toString());
		assertEquals(View.GONE, screen.clearText.getVisibility());
		assertEquals(View.VISIBLE, screen.backButton.getVisibility());
		assertEquals(View.VISIBLE, screen.historyLayout.getVisibility());
		assertEquals(List.of("牛奶"), screen.historyList);

		// an empty search lists everything and keeps no empty keyword
		search(screen, "");
		assertTrue(ScreenDriver.waitFor(() -> screen.productList.size() == 10));
		assertEquals(List.of("牛奶"), screen.historyList);

		screen.historyListView.performItemClick(null, 0, 0);
		assertEquals("牛奶", screen.searchEdit.getText().toString());
		assertTrue(ScreenDriver.waitFor(() -> names(screen.productList).equals(List.of("全脂纯牛奶"))
				&& screen.resultLayout.getVisibility() == View.VISIBLE));

		// after clearing the history, the next keyword shows in it when the box is tapped
		ScreenDriver.click(screen, "empty_history_textview");
		search(screen, "大米");
		ScreenDriver.click(screen, "search_edit");
		assertEquals(List.of("大米"), screen.historyList);
		assertEquals(1 + screen.historyListView.getFooterViewsCount(), screen.historyListView.getCount());

		// a visitor cannot add to the cart
		BaseAdapter rows = (BaseAdapter) ((HeaderViewListAdapter) screen.resultList.getAdapter()).getWrappedAdapter();
		rows.getView(0, null, screen.resultList).findViewById(ScreenDriver.id(screen, "imageView008")).performClick();
		assertEquals("您目前尚未登陆，请登陆后再加入购物车", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void salesAndPriceSortAndTheStarFilterReachTheServer() throws Exception {
		SearchActivity screen = openSearch();
		search(screen, "儿童");
		assertTrue(ScreenDriver.waitFor(() -> screen.productList.size() == 3));

		ScreenDriver.click(screen, "tab_sales_textview");
		assertTrue(ScreenDriver.waitFor(() -> names(screen.productList).equals(List.of("儿童乳酸菌饮品", "儿童成长奶粉", "儿童海苔脆片"))));
		ScreenDriver.click(screen, "tab_price_textview");
		assertTrue(ScreenDriver.waitFor(() -> names(screen.productList).equals(List.of("儿童成长奶粉", "儿童乳酸菌饮品", "儿童海苔脆片"))));

		// four stars, then the price sort again keeps the star level
		ScreenDriver.click(screen, "tab_star_textview");
		((GridView) screen.popup.getContentView().findViewById(ScreenDriver.id(screen, "star_grid"))).performItemClick(null, 3, 3);
		screen.popup.dismiss();
		assertTrue(ScreenDriver.waitFor(() -> names(screen.productList).equals(List.of("儿童成长奶粉"))));
		ScreenDriver.click(screen, "tab_price_textview");
		assertTrue(ScreenDriver.waitFor(() -> screen.productModel.productsResponse != null
				&& names(screen.productList).equals(List.of("儿童成长奶粉"))));

		// a province narrows the list and loads its cities
		ScreenDriver.click(screen, "tab_area_textview");
		GridView region = (GridView) screen.popup.getContentView().findViewById(ScreenDriver.id(screen, "address_grid"));
		assertTrue(ScreenDriver.waitFor(() -> region.getCount() == 4));
		region.performItemClick(null, 2, 2);
		assertTrue(ScreenDriver.waitFor(() -> region.getAdapter() instanceof LabelAdapter && region.getCount() == 1));
		assertEquals("湖南省", ((TextView) screen.areaLabel).getText().toString());
	}
}
