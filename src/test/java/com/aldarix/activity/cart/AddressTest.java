/*
 * Drives the address book and the add/edit screen as a logged-in shopper would: typing fields,
 * picking province, city and area from a popup grid, submitting, and reading back the list. After
 * each submit the book is paused and resumed so it reloads from the server. Picking an entry
 * returns the address as the activity result, and the second test checks refused input and that a
 * later default address replaces the first.
 */
package com.aldarix.activity.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.api.AddressModel;
import com.aldarix.activity.food.AddAddressActivity;
import com.aldarix.activity.food.AddressActivity;
import com.aldarix.activity.protocol.models.ADDRESS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The address book and the add / edit screen with its province → city → area picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	/**
	 * Looks up the view by its resource name through ScreenDriver and replaces its text. This is
	 * how every form field is filled.
	 */
	private static void type(Activity a, String idName, String text) {
		((TextView) ScreenDriver.view(a, idName)).setText(text);
	}

	/** Taps the cell of the region popup that shows name, once the popup lists it. */
	private static void pickRegion(final String name) {
		// The region picker is the newest popup the application has shown. Its grid id is resolved
		// through the popup's own Activity context.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		final GridView grid = popup.getContentView().findViewById(
				ScreenDriver.id((Activity) popup.getContentView().getContext(), "popup_grid"));
		// The grid fills once its region list arrives, so the tap waits until the name is listed.
		assertTrue(ScreenDriver.waitFor(() -> position(grid, name) >= 0));
		// The row is clicked by position with no view, which is enough to fire the grid's item
		// listener.
		grid.performItemClick(null, position(grid, name), 0);
		ScreenDriver.idle(0);
	}

	/**
	 * Builds each cell from the adapter and compares the text of its first child. It returns -1
	 * while the adapter is null or when no cell matches, which is what keeps the wait above
	 * polling.
	 */
	private static int position(GridView grid, String name) {
		for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
			TextView cell = (TextView) ((android.view.ViewGroup) grid.getAdapter().getView(i, null, grid)).getChildAt(0);
			if (name.equals(cell.getText().toString())) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void addressBookAddsThroughTheRegionPickerEditsPicksAndDeletes() throws Exception {
		Shopper.logIn();
		ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
		AddressActivity book = controller.get();
		ScreenDriver.click(book, "address_list_add");
		Activity add = ScreenDriver.next(book);
		// The "TAG" extra tells the form it is adding rather than editing.
		assertEquals("add", add.getIntent().getStringExtra("TAG"));
		type(add, "add_address_name", "李雷");
		type(add, "add_address_phone", "13911112222");
		type(add, "add_address_detail", "岳麓大道8号 3栋/302室");
		type(add, "add_address_zip", "410000");
		ScreenDriver.click(add, "add_address_layout_region");
		pickRegion("湖南省");
		pickRegion("长沙市");
		pickRegion("岳麓区");
		// The three picks are joined with no separator into a single region line.
		assertEquals("湖南省长沙市岳麓区", ((TextView) ScreenDriver.view(add, "add_address_region")).getText().toString());
		ScreenDriver.click(add, "add_address_submit");
		assertTrue(ScreenDriver.waitFor(add::isFinishing));

		// Pausing and resuming the book makes it load the list again, so the new address shows.
		controller.pause().resume();
		assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(book).contains("湖南省长沙市岳麓区岳麓大道8号 3栋/302室")));
		ScreenDriver.click(book, "check_change");
		Activity edit = ScreenDriver.next(book);
		assertEquals("李雷", ((TextView) ScreenDriver.view(edit, "add_address_name")).getText().toString());
		ToggleButton isDefault = (ToggleButton) ScreenDriver.view(edit, "add_address_default_check");
		isDefault.performClick(); // the first address is the default and stays so
		assertTrue(isDefault.isChecked());
		assertEquals("默认地址不能修改", ShadowToast.getTextOfLatestToast());
		type(edit, "add_address_name", "韩梅梅");
		ScreenDriver.click(edit, "add_address_submit");
		assertTrue(ScreenDriver.waitFor(edit::isFinishing));

		controller.pause().resume();
		assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(book).contains("韩梅梅")));
		ListView list = (ListView) ScreenDriver.view(book, "address_list");
		// The row is clicked at position 1, the first address after the list's header. Picking an
		// entry closes the book with result code 1 and returns the address under "address".
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertTrue(book.isFinishing());
		assertEquals(1, shadowOf(book).getResultCode());
		ADDRESS picked = shadowOf(book).getResultIntent().getParcelableExtra("address");
		assertEquals("韩梅梅", picked.receiverName);
		// Only one address exists, so it is the default, marked "Y".
		assertEquals("Y", picked.isDefault);

		AddressActivity again = ScreenDriver.launch(AddressActivity.class);
		assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(again).contains("韩梅梅")));
		// The wait result is ignored here; waitFor only serves as a half-second pause.
		long settled = System.currentTimeMillis() + 500; // the list loads twice on opening
		ScreenDriver.waitFor(() -> System.currentTimeMillis() > settled);
		ScreenDriver.click(again, "unchecked");
		assertTrue(ScreenDriver.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(ScreenDriver.waitFor(() -> !ScreenDriver.texts(again).contains("韩梅梅")));
	}

	@Test
	public void addingRefusesAMissingRegionAndABadZipAndKeepsTheRegionAndDefaultPicked() throws Exception {
		// The shopper already has a default address, so the one added here is the second.
		Shopper.logIn().withAddress();
		android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class);
		Activity add = ScreenDriver.launch(intent.putExtra("TAG", "add"));
		type(add, "add_address_name", "李雷");
		type(add, "add_address_phone", "13911112222");
		type(add, "add_address_detail", "岳麓大道8号");
		type(add, "add_address_zip", "4100");
		ScreenDriver.click(add, "add_address_submit");
		// With no region chosen, the submit stops at the region check before the zip is looked at.
		assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
		ScreenDriver.click(add, "add_address_layout_region");
		pickRegion("广东省");
		pickRegion("深圳市");
		// the city's chip taken off, another city follows the province alone
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((android.view.ViewGroup) popup.getContentView().findViewById(ScreenDriver.id(add, "popup_bottom")))
				.getChildAt(1).findViewById(ScreenDriver.id(add, "item_icon")).performClick();
		// After the city chip is removed, the grid lists the province's cities again.
		pickRegion("广州市");
		pickRegion("天河区");
		assertEquals("广东省广州市天河区", ((TextView) ScreenDriver.view(add, "add_address_region")).getText().toString());
		ScreenDriver.click(add, "add_address_submit");
		// "4100" has only four digits, so the zip check refuses it and the form stays open.
		assertEquals("请输入正确的邮编", ShadowToast.getTextOfLatestToast());
		assertTrue(!add.isFinishing());

		// a second address with the toggle on becomes the default
		type(add, "add_address_zip", "510000");
		ScreenDriver.view(add, "add_address_default_check").performClick();
		ScreenDriver.click(add, "add_address_submit");
		assertTrue(ScreenDriver.waitFor(add::isFinishing));
		// A fresh model asks the server for the default address. The new receiver's name shows
		// that it has replaced the shopper's first address.
		final AddressModel model = new AddressModel(RuntimeEnvironment.getApplication());
		model.fetchDefaultAddress();
		assertTrue(ScreenDriver.waitFor(() -> model.defaultResponse != null));
		assertEquals("李雷", model.defaultResponse.data.receiverName);
	}
}
