/*
 * Robolectric tests for the order list screen and the detail and courier trace screens it opens,
 * run against the local shop server. Each test first calls Orders.login, which starts the server.
 * Orders are then placed or moved on through the Orders helpers before the screen is launched, and
 * every tap is checked both in the shown rows and in the server's copy of the order. The list,
 * row, pull and tap helpers are shared with ReturnTest, which drives the same screen.
 */
package com.aldarix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.ScreenDriver;
import com.aldarix.activity.protocol.models.OrderItem;
import com.calrolin.framework.ui.listview.MyListView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

	/** The list of tab i, once its fragment is shown. */
	static ListView list(MyOrderActivity screen, int tab) {
		// The tab's button is clicked first so that its fragment is shown before its view is read.
		ScreenDriver.click(screen, "tabButton" + tab);
		View root = screen.fragments.get(tab).getView();
		// The fragment's root is either the list itself or a group whose first child is the list.
		return (ListView) (root instanceof ListView ? root : ((ViewGroup) root).getChildAt(0));
	}

	/** The row that the list shows for the order with this code, or null. */
	static View row(ListView list, String code) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each position is built afresh from the adapter with no recycled view, so the result
			// follows the adapter's current data rather than what is drawn.
			View row = list.getAdapter().getView(i, null, list);
			TextView id = row.findViewById(R.id.orderidView);
			// A view without an order id view gives null and is skipped; contentEquals compares
			// the shown CharSequence without converting it.
			if (id != null && code.contentEquals(id.getText())) {
				return row;
			}
		}
		return null;
	}

	/**
	 * The label is asserted before the click, so the test fails if the row shows a different
	 * action for the order's status.
	 */
	static void tap(View row, int button, String label) {
		Button b = row.findViewById(button);
		assertEquals(label, b.getText().toString());
		b.performClick();
	}

	/**
	 * A tap on the list's header row opens nothing; a pull on it reloads. True once the list has been
	 * told of the rows that came.
	 */
	static boolean pull(ListView list) {
		list.performItemClick(null, 0, 0);
		// A one-element array holds the count because the anonymous observer can only capture
		// effectively final locals.
		int[] told = { 0 };
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				told[0] = list.getAdapter().getCount();
			}
		});
		((MyListView) list).startRefresh();
		// Passes only when a change reported more than 2 rows and that count still equals the
		// adapter's. For example, a change to 7 with the adapter at 7 passes, while a change to 2
		// rows never does.
		return ScreenDriver.waitFor(() -> told[0] > 2 && told[0] == list.getAdapter().getCount());
	}

	/** Lets replies still on the way arrive. */
	static void settle() {
		// This is a fixed deadline 500 ms from now; waitFor keeps polling until the clock passes
		// it, which gives pending replies that long to land.
		long end = System.currentTimeMillis() + 500;
		ScreenDriver.waitFor(() -> System.currentTimeMillis() > end);
	}

	@SuppressWarnings("unchecked")
	static List<OrderItem> orders(MyOrderActivity screen, int tab) throws Exception {
		// Reflection reads the fragment's private orders field, the data behind the rows, so the
		// tests can check values the rows do not show, such as status codes.
		java.lang.reflect.Field f = screen.fragments.get(tab).getClass().getDeclaredField("orders");
		f.setAccessible(true);
		return (List<OrderItem>) f.get(screen.fragments.get(tab));
	}

	@Test
	public void sixTabsLoadTheirStatusesAndRowsDeleteCancelRefundAndConfirm() throws Exception {
		Orders.login();
		// The two paid orders start at status 2; the other three stay unpaid.
		String cancelled = Orders.place(false), unpaid = Orders.place(false), stale = Orders.place(false),
				paid = Orders.place(true), shipped = Orders.place(true);
		// The first order is cancelled and the last one shipped before the screen opens, so each
		// tab has an order to show.
		Orders.act(cancelled, true);
		Orders.admin("ship", shipped);
		MyOrderActivity screen = ScreenDriver.launch(MyOrderActivity.class);
		assertEquals("我的订单", ((TextView) ScreenDriver.view(screen, "titleView")).getText().toString());

		// Opening loads tab 0 twice at once; each order still shows once.
		ListView all = list(screen, 0);
		// The last order placed is awaited; settle then lets the second of the two opening loads
		// finish before the list is read.
		assertTrue(ScreenDriver.waitFor(() -> row(all, shipped) != null));
		settle();
		// Passes only if the number of distinct codes equals the list size; a duplicate from the
		// two loads would make the size larger.
		assertEquals(orders(screen, 0).size(), orders(screen, 0).stream().map(o -> o.orderCode).distinct().count());
		assertTrue(pull(all));
		View shown = row(all, shipped);
		assertEquals("39.90", ((TextView) shown.findViewById(R.id.cashView)).getText().toString());
		assertEquals("1", ((TextView) shown.findViewById(R.id.productnumView)).getText().toString());
		assertEquals("待收货", ((TextView) shown.findViewById(R.id.statusView)).getText().toString());
		// On the cancelled order this button reads as delete; the row disappears and the server
		// marks the order deleted.
		tap(row(all, cancelled), R.id.cancelButton, "删除订单");
		assertTrue(ScreenDriver.waitFor(() -> row(all, cancelled) == null));
		assertEquals("Y", Orders.server(cancelled).optString("deleted"));
		// After the pay tap, a second screen still lists the unpaid order in tab 0.
		tap(row(all, unpaid), R.id.payButton, "付款");
		MyOrderActivity again = ScreenDriver.launch(MyOrderActivity.class);
		assertTrue(ScreenDriver.waitFor(() -> row(list(again, 0), unpaid) != null));

		ListView pending = list(screen, 1);
		assertTrue(ScreenDriver.waitFor(() -> row(pending, unpaid) != null && row(pending, stale) != null));
		assertTrue(pull(pending));
		// The stale order is cancelled behind the screen after the pull, so its row still offers
		// cancel while the server refuses it: a failure toast appears and the row stays.
		Orders.act(stale, true);
		tap(row(pending, stale), R.id.cancelButton, "取消订单");
		assertTrue(ScreenDriver.waitFor(() -> "取消订单失败".equals(ShadowToast.getTextOfLatestToast())));
		assertNotNull(row(pending, stale));
		tap(row(pending, unpaid), R.id.cancelButton, "取消订单");
		assertTrue(ScreenDriver.waitFor(() -> row(pending, unpaid) == null));
		assertEquals("5", Orders.server(unpaid).optString("o_status"));

		ListView toShip = list(screen, 2);
		assertTrue(ScreenDriver.waitFor(() -> row(toShip, paid) != null));
		assertTrue(pull(toShip));
		// In tab 2 the same cancel button reads as refund, and the server moves the order to
		// status 14.
		tap(row(toShip, paid), R.id.cancelButton, "退款");
		assertTrue(ScreenDriver.waitFor(() -> row(toShip, paid) == null));
		assertEquals("14", Orders.server(paid).optString("o_status"));

		ListView toReceive = list(screen, 3);
		assertTrue(ScreenDriver.waitFor(() -> row(toReceive, shipped) != null));
		assertTrue(pull(toReceive));
		// Confirming receipt moves the shipped order to status 4, out of tab 3 and into tab 4.
		tap(row(toReceive, shipped), R.id.payButton, "确认收货");
		assertTrue(ScreenDriver.waitFor(() -> row(toReceive, shipped) == null));
		assertEquals("4", Orders.server(shipped).optString("o_status"));

		assertTrue(ScreenDriver.waitFor(() -> row(list(screen, 4), shipped) != null));
		assertTrue(ScreenDriver.waitFor(() -> row(list(screen, 5), paid) != null));
		assertTrue(pull(list(screen, 4)) && pull(list(screen, 5)));
		// These are the allowed statuses for tabs 1 to 5 (index tab − 1); tab 0 is not checked.
		// The refunded order at "14", for example, falls in tab 5's set.
		String[][] statuses = { { "1" }, { "2" }, { "3" }, { "4", "8" }, { "6", "7", "9", "10", "11", "12", "14", "15" } };
		for (int tab = 1; tab <= 5; tab++) {
			for (OrderItem o : orders(screen, tab)) {
				assertTrue(o.orderStatus, Arrays.asList(statuses[tab - 1]).contains(o.orderStatus));
			}
		}
		// Tab 5 was the last one clicked, so it is both the selected index and the checked button.
		assertEquals(5, screen.selectedTab);
		assertTrue(((RadioButton) ScreenDriver.view(screen, "tabButton5")).isChecked());
	}

	@Test
	public void aRowOpensTheDetailWhoseLogisticsRowOpensTheCourierTrace() throws Exception {
		Orders.login();
		String shipped = Orders.place(true);
		// The extra pairs give the shipment a courier and a waybill for the trace screen to show.
		Orders.admin("ship", shipped, "courier", "shunfeng", "waybill", "SF1001");
		MyOrderActivity screen = ScreenDriver.launch(MyOrderActivity.class);
		list(screen, 1);
		ListView toReceive = list(screen, 3);
		assertTrue(ScreenDriver.waitFor(() -> row(toReceive, shipped) != null));
		// ListView positions count header rows, so the header count is added to the order's index
		// in the fragment's list.
		int position = toReceive.getHeaderViewsCount() + orders(screen, 3).indexOf(orders(screen, 3).stream()
				.filter(o -> shipped.equals(o.orderCode)).findFirst().get());
		toReceive.performItemClick(row(toReceive, shipped), position, position);
		// The row click starts the detail screen asynchronously, so the test waits until a started
		// activity is recorded.
		assertTrue(ScreenDriver.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));

		Activity detail = ScreenDriver.next(screen);
		assertTrue(detail instanceof OrderDetailsActivity);
		assertTrue(ScreenDriver.texts(detail).containsAll(Arrays.asList("订单详情", "待收货", shipped, "还有10天将自动确认收货")));
		assertEquals("￥39.90", ((TextView) ScreenDriver.view(detail, "total_pay")).getText().toString());
		TextView latest = (TextView) ScreenDriver.view(detail, "logistics_text");
		// The latest logistics line fills in after its own request, so the test waits for it.
		assertTrue(ScreenDriver.waitFor(() -> latest.getText().toString().startsWith("快件已发出")));

		ScreenDriver.click(detail, "goodIds");
		Activity trace = ScreenDriver.next(detail);
		assertTrue(trace instanceof com.aldarix.activity.personal.CheckGoodsActivity);
		ViewGroup rows = (ViewGroup) ScreenDriver.view(trace, "wpladddata");
		// The trace rows arrive later, so the test waits for exactly 2 of them and then for the
		// courier name.
		assertTrue(ScreenDriver.waitFor(() -> rows.getChildCount() == 2));
		assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(trace).contains("顺丰速运")));
		assertTrue(ScreenDriver.texts(trace).contains("SF1001"));
	}

	@Test
	public void anOrderWithNoCourierShowsNoTraceAndAsksForNone() throws Exception {
		// The order is built by hand with no courier or waybill fields, so no login or server
		// order is needed.
		OrderItem order = new OrderItem();
		order.productName = "全脂纯牛奶";
		order.price = "39.90";
		order.buyNum = "1";
		Intent start = new Intent(Orders.context(), com.aldarix.activity.personal.CheckGoodsActivity.class);
		// The order goes in under "order" with type 0, the same extras the screens pass on.
		start.putExtra("order", order).putExtra("type", 0);
		Activity trace = ScreenDriver.launch(start);
		assertTrue(ScreenDriver.texts(trace).containsAll(Arrays.asList("暂无物流货运号", "暂无物流信息")));
	}
}
