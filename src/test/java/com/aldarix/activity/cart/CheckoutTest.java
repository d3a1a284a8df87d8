/*
 * Covers two ways to an order, followed by payment. One starts from the supplier cart through
 * CartSureOrderActivity. The other is buy-now through BuylistActivity and SureOrderActivity, with
 * the product put into ChildApp extras the way product detail would. Each path submits orders, and
 * the test reads them back from the server with Shopper.orders(), then opens PayActivity with the
 * pay code and order codes. PayTask's answer decides whether payment marks an order paid, so it is
 * reset to unpaid after every test.
 */
package com.aldarix.activity.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.alipay.PayActivity;
import com.aldarix.activity.api.ProductInfoModel;
import com.aldarix.activity.food.AddressActivity;
import com.aldarix.activity.food.BuylistActivity;
import com.aldarix.activity.food.CartActivity;
import com.aldarix.activity.food.CartSureOrderActivity;
import com.aldarix.activity.food.SureOrderActivity;
import com.aldarix.activity.protocol.models.PRODUCTINFO;
import com.aldarix.app.ChildApp;
import com.alipay.sdk.app.PayTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Checking out a cart, buying one product now, and paying. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

	@After
	public void unpaid() {
		// The Alipay answer is static, so a test that sets it to paid must not pass that on to the
		// next one.
		PayTask.answerPaid(false);
	}

	private static String text(Activity a, String idName) {
		return ((TextView) ScreenDriver.view(a, idName)).getText().toString();
	}

	/** The shown dialog that holds the view idName, once it shows. */
	private static Dialog dialogWith(Activity a, String idName) {
		// The dialog appears after a server reply. The test waits until the newest dialog contains
		// the wanted button, not just until some dialog shows.
		assertTrue(ScreenDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(ScreenDriver.id(a, idName)) != null));
		return ShadowDialog.getLatestDialog();
	}

	/** The supplier cart with all items selected, checked out to the order confirmation. */
	private static Activity checkOut() throws Exception {
		CartActivity cart = ScreenDriver.launch(CartActivity.class);
		final ListView list = (ListView) ScreenDriver.view(cart, "slv_cart_list");
		assertTrue(ScreenDriver.waitFor(() -> list.getChildCount() > 0));
		ScreenDriver.click(cart, "cb_all_selected");
		ScreenDriver.click(cart, "btn_cart_buy");
		Activity check = ScreenDriver.next(cart);
		assertTrue(check instanceof CartSureOrderActivity);
		return check;
	}

	@Test
	public void cartCheckoutSubmitsOneOrderPerItemUnderOnePayOrderCodeThenOpensPayment() throws Exception {
		Shopper shopper = Shopper.logIn().withAddress().withInCart("1", "2").withInCart("12", "1");
		Activity check = checkOut();
		// The receiver is filled from the default address once it has loaded.
		assertTrue(ScreenDriver.waitFor(() -> text(check, "tv_mkcheck_receiver").equals("王芳")));
		assertEquals("广东省广州市天河区体育西路1号", text(check, "tv_mkcheck_receiverAddress"));
		// 25.00 + fare 6, then 39.90 x 2 with no fare
		assertEquals("￥110.8", text(check, "tv_order_totalMoney"));

		ScreenDriver.click(check, "btn_order_pay");
		Dialog done = dialogWith(check, "btn_cart_complete");
		// The dialog only appears once the orders are placed, so they can be read right away.
		List<JSONObject> orders = shopper.orders();
		assertEquals(2, orders.size());
		String payCode = orders.get(0).getString("pay_order_code");
		// Both orders share one pay_order_code, which is what the payment screen is given.
		assertEquals(payCode, orders.get(1).getString("pay_order_code"));
		assertTrue(shopper.cart().isEmpty());

		done.findViewById(ScreenDriver.id(check, "btn_cart_complete")).performClick();
		Activity pay = ScreenDriver.next(check);
		assertTrue(pay instanceof PayActivity);
		assertEquals(payCode, pay.getIntent().getStringExtra("orderId"));
		// orderNum joins the order codes with a comma, in the server's order.
		assertEquals(orders.get(0).getString("order_code") + "," + orders.get(1).getString("order_code"),
				pay.getIntent().getStringExtra("orderNum"));
		assertTrue(ScreenDriver.texts(pay).contains("支付金额：￥110.80"));
	}

	@Test
	public void checkoutAsksForAnAddressAndRefusesGoodsOutsideTheServiceArea() throws Exception {
		Shopper shopper = Shopper.logIn().withInCart("4", "1"); // 手工挂面 only goes to 湖南省
		Activity check = checkOut();
		// The confirmation finds no address and says so in a toast.
		assertTrue(ScreenDriver.waitFor(() -> "暂无收货地址".equals(ShadowToast.getTextOfLatestToast())));
		ScreenDriver.click(check, "btn_order_pay");
		assertEquals("请填写收货地址!", ShadowToast.getTextOfLatestToast());

		shopper.withAddress();
		ScreenDriver.click(check, "rl_mkcheck_address");
		Activity book = ScreenDriver.next(check);
		assertTrue(book instanceof AddressActivity);
		final ListView list = (ListView) ScreenDriver.view(book, "address_list");
		assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getCount() == 3)); // header, row, footer
		list.performItemClick(list.getChildAt(1), 1, 0);
		// Hands the book's result code and intent to the confirmation as the screen's
		// onActivityResult would receive them.
		shadowOf(check).receiveResult(book.getIntent(), shadowOf(book).getResultCode(),
				shadowOf(book).getResultIntent());
		assertEquals("王芳", text(check, "tv_mkcheck_receiver"));

		ScreenDriver.click(check, "btn_order_pay");
		// This toast refuses the product's delivery, and no order reaches the server.
		assertEquals("手工挂面不能送达您所在地区！", ShadowToast.getTextOfLatestToast());
		assertTrue(shopper.orders().isEmpty());
	}

	/** What product detail hands on: the product as pdetail gives it, with its id and image. */
	private static void productFromDetail(String id, String sellerId) {
		final ProductInfoModel detail = new ProductInfoModel(RuntimeEnvironment.getApplication());
		final boolean[] heard = { false };
		detail.addResponseListener((url, json, status) -> heard[0] = true);
		detail.loadProductDetail(id);
		assertTrue(ScreenDriver.waitFor(() -> heard[0]));
		PRODUCTINFO product = detail.productInfo;
		// The id and image path are set by hand. The detail reply alone does not provide them in
		// the form BuylistActivity reads.
		product.productId = id;
		product.description = "/Uploads/product/" + id + ".jpg";
		List<PRODUCTINFO> produce = new ArrayList<PRODUCTINFO>();
		produce.add(product);
		ChildApp.putExtra("produce", produce);
		// The seller id is stored through setSessionKey for the buy screen to read.
		ChildApp.setSessionKey(sellerId);
	}

	@Test
	public void buyNowTakesTheQuantityToOrderConfirmationAndPayment() throws Exception {
		Shopper shopper = Shopper.logIn().withAddress();
		// The quantity starts at 1, and two taps on plus make it 3: 168.00 x 3 + fare 10 = 514.0.
		productFromDetail("2", "1"); // 儿童成长奶粉 168.00, fare 10
		BuylistActivity buy = ScreenDriver.launch(BuylistActivity.class);
		ScreenDriver.click(buy, "plus_account");
		ScreenDriver.click(buy, "plus_account");
		ScreenDriver.click(buy, "btn_auto_buy");
		Activity order = ScreenDriver.next(buy);
		assertTrue(order instanceof SureOrderActivity);
		assertTrue(ScreenDriver.waitFor(() -> text(order, "header_name_textview").equals("王芳")));
		assertEquals("￥514.0", text(order, "order_cost_sum_label"));

		ScreenDriver.click(order, "submit_order_button");
		Dialog done = dialogWith(order, "dialog_sure_button");
		JSONObject placed = shopper.orders().get(0);
		assertEquals("3", placed.getString("buynum"));
		// A new order has o_status "1"; the payment test shows it turns "2" once paid.
		assertEquals("1", placed.getString("o_status"));
		done.findViewById(ScreenDriver.id(order, "dialog_sure_button")).performClick();
		Activity pay = ScreenDriver.next(order);
		assertTrue(pay instanceof PayActivity);
		assertEquals(placed.getString("pay_order_code"), pay.getIntent().getStringExtra("orderId"));
		assertEquals(placed.getString("order_code"), pay.getIntent().getStringExtra("orderNum"));
		assertEquals("514.0", pay.getIntent().getStringExtra("salmoney"));
	}

	@Test
	public void buyNowKeepsTheQuantityWithinWhatIsLeft() throws Exception {
		Shopper.logIn();
		productFromDetail("7", "3"); // 鲜榨橙汁: 5 left
		BuylistActivity buy = ScreenDriver.launch(BuylistActivity.class);
		((TextView) ScreenDriver.view(buy, "product_count_edit")).setText("9");
		assertEquals("购买数量超过库存量，剩余库存5", ShadowToast.getTextOfLatestToast());
		assertEquals("5", text(buy, "product_count_edit"));
		ScreenDriver.click(buy, "plus_account");
		assertEquals("5", text(buy, "product_count_edit"));

		// With nothing left, plus keeps the count at 1 and buying is refused.
		productFromDetail("13", "2"); // 新鲜小番茄: none left
		BuylistActivity soldOut = ScreenDriver.launch(BuylistActivity.class);
		ScreenDriver.click(soldOut, "plus_account");
		assertEquals("1", text(soldOut, "product_count_edit"));
		ScreenDriver.click(soldOut, "btn_auto_buy");
		assertEquals("购买数量超过库存量，无法购买。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paymentLeavesTheOrderUnpaidUntilAlipayAnswersPaid() throws Exception {
		Shopper shopper = Shopper.logIn().withAddress().withInCart("9", "1");
		Activity check = checkOut();
		assertTrue(ScreenDriver.waitFor(() -> text(check, "tv_mkcheck_receiver").equals("王芳")));
		ScreenDriver.click(check, "btn_order_pay");
		dialogWith(check, "btn_cart_complete").findViewById(ScreenDriver.id(check, "btn_cart_complete")).performClick();
		// The payment screen is launched from the started intent, so it runs as its own activity.
		Intent toPay = shadowOf(check).getNextStartedActivity();
		Activity pay = ScreenDriver.launch(toPay);
		assertTrue(ScreenDriver.texts(pay).contains("支付金额：￥45.00"));

		ScreenDriver.click(pay, "btn_pay");
		// With PayTask answering unpaid, the order keeps status "1".
		assertTrue(ScreenDriver.waitFor(() -> "支付未完成，订单仍为待付款".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("1", shopper.orders().get(0).getString("o_status"));

		PayTask.answerPaid(true);
		ScreenDriver.click(pay, "btn_pay");
		assertTrue(ScreenDriver.waitFor(pay::isFinishing));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("2", shopper.orders().get(0).getString("o_status"));
	}
}
