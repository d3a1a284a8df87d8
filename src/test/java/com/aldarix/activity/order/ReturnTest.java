/*
 * Robolectric tests for the return request screen and for what follows its audit, run against the
 * local shop server. The received helper takes an order through pay, ship and confirmed receipt.
 * One test checks the retries after a failed upload and after a refused request. The other reaches
 * the return screen from the order list's tab 4, has the seller pass one return and refuse
 * another, then follows the refusal reason and the passed return's waybill and photo step.
 */
package com.aldarix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.aldarix.R;
import com.aldarix.ScreenDriver;
import com.aldarix.activity.album.FakeMediaStore;
import com.aldarix.activity.api.BackOrderModel;
import com.aldarix.activity.personal.TuihuoActivity;
import com.calrolin.framework.util.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReturnTest {

	/**
	 * Paid, shipped and then confirmed through the data layer, ready for a return.
	 */
	static String received() {
		String code = Orders.place(true);
		Orders.admin("ship", code);
		Orders.act(code, false);
		return code;
	}

	@Test
	public void aReturnOfTwoPiecesAsksForBothAndCanBeSentAgainAfterAFailedUploadOrRequest() throws Exception {
		Orders.login();
		// Two pieces at 39.90 make the shown return amount 79.8.
		String code = Orders.place(true, "2");
		TuihuoActivity tuihuo = (TuihuoActivity) ScreenDriver.launch(new Intent(Orders.context(), TuihuoActivity.class).putExtra("order", Orders.item(code)));
		assertTrue(ScreenDriver.texts(tuihuo).contains("79.8"));
		// This path is handed to the picker before any file exists there, so the first send fails
		// at the upload.
		java.io.File photo = new java.io.File(Orders.context().getCacheDir(), "deleted.png");
		ScreenDriver.click(tuihuo, "img_add");
		ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
		// The album result comes back as a path list under CHOICEPICTAG, fed straight to the
		// screen's result handler.
		shadowOf(tuihuo).receiveResult(shadowOf(tuihuo).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("CHOICEPICTAG", new ArrayList<String>(Arrays.asList(photo.getPath()))));
		((EditText) ScreenDriver.view(tuihuo, "tuihuoyuanyin")).setText("发错货了");
		((EditText) ScreenDriver.view(tuihuo, "order_remarks")).setText("请退全款");
		ScreenDriver.click(tuihuo, "return_goods");
		assertTrue(ScreenDriver.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast())));
		// After the upload failure the progress dialog is no longer showing, so the screen can
		// send again.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());

		// With the file written the next send gets past the upload; the server refuses the request
		// until the seller ships the order, after which the third send finishes the screen.
		Orders.write(photo);
		ScreenDriver.click(tuihuo, "return_goods");
		assertTrue(ScreenDriver.waitFor(() -> "该订单当前状态不能退货".equals(ShadowToast.getTextOfLatestToast())));
		Orders.admin("ship", code);
		ScreenDriver.click(tuihuo, "return_goods");
		assertTrue(ScreenDriver.waitFor(tuihuo::isFinishing));
		// The server keeps the two-piece amount as the return's money.
		assertEquals("79.8", Orders.server(code).optString("backmoney"));
	}

	@Test
	public void aReturnIsAskedThenSentBackAfterTheAuditOrItsRefusalIsShown() throws Exception {
		Orders.login();
		FakeMediaStore.install();
		// The refused order's return is asked through BackOrderModel directly, and the test waits
		// for its status 9 without asserting it.
		String passed = received(), refused = received();
		Map<String, String> ask = new HashMap<String, String>();
		ask.put("identity", Orders.server(refused).optString("identity"));
		ask.put("backreason", "不想要了");
		BackOrderModel api = new BackOrderModel(Orders.context());
		api.backOrder(ask);
		ScreenDriver.waitFor(() -> "9".equals(Orders.server(refused).optString("o_status")));

		MyOrderActivity orders = ScreenDriver.launch(MyOrderActivity.class);
		// Tabs 1 to 3 are shown in turn before tab 4 is reached.
		for (int tab = 1; tab < 4; tab++) {
			MyOrderTest.list(orders, tab);
		}
		ListView toReview = MyOrderTest.list(orders, 4);
		assertTrue(ScreenDriver.waitFor(() -> MyOrderTest.row(toReview, passed) != null));
		MyOrderTest.tap(MyOrderTest.row(toReview, passed), R.id.returnGoodsButton, "退货");
		TuihuoActivity tuihuo = (TuihuoActivity) ScreenDriver.next(orders);
		assertTrue(ScreenDriver.texts(tuihuo).contains("39.9"));
		ScreenDriver.click(tuihuo, "img_add");
		ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
		ShadowActivity.IntentForResult album = shadowOf(tuihuo).getNextStartedActivityForResult();
		shadowOf(tuihuo).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("CHOICEPICTAG",
				new ArrayList<String>(Arrays.asList(Orders.png("parcel.png").getPath()))));
		assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.view(tuihuo, "photo_select_container") != null));
		// Once one photo is picked, the container holds 2 children.
		assertEquals(2, ((android.view.ViewGroup) ScreenDriver.view(tuihuo, "photo_select_container")).getChildCount());
		ScreenDriver.click(tuihuo, "return_goods");
		// Sending before a reason is typed only shows the reason toast, and this is checked right
		// away.
		assertEquals("请填写退货原因！", ShadowToast.getTextOfLatestToast());
		((EditText) ScreenDriver.view(tuihuo, "tuihuoyuanyin")).setText("发错货了");
		((EditText) ScreenDriver.view(tuihuo, "order_remarks")).setText("请退全款");
		ScreenDriver.click(tuihuo, "return_goods");
		assertTrue(ScreenDriver.waitFor(tuihuo::isFinishing));
		// The screen's request puts the order at status 9, the same as the one sent directly.
		assertEquals("9", Orders.server(passed).optString("o_status"));

		Orders.admin("audit", passed, "pass", "Y");
		Orders.admin("audit", refused, "pass", "N", "reason", "商品已拆封");
		ListView returning = MyOrderTest.list(orders, 5);
		assertTrue(ScreenDriver.waitFor(() -> MyOrderTest.row(returning, passed) != null && MyOrderTest.row(returning, refused) != null));
		// On a refused return this button reads as view reason; the screen it opens shows the
		// seller's reason and its close icon finishes it.
		MyOrderTest.tap(MyOrderTest.row(returning, refused), R.id.cancelButton, "查看原因");
		Activity failure = ScreenDriver.next(orders);
		assertTrue(ScreenDriver.texts(failure).contains("商品已拆封"));
		ScreenDriver.click(failure, "closeImage");
		assertTrue(failure.isFinishing());

		// On the passed return the same button reads as return and opens the screen for the return
		// waybill.
		MyOrderTest.tap(MyOrderTest.row(returning, passed), R.id.cancelButton, "退货");
		AuditThroughActivity through = (AuditThroughActivity) ScreenDriver.next(orders);
		assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(through).toString().contains("退货地址信息")));
		ScreenDriver.click(through, "companyLayout");
		// The courier list fills in a dialog after a request, so the test waits for the dialog's
		// list before picking its first entry.
		assertTrue(ScreenDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null));
		Dialog companies = ShadowDialog.getLatestDialog();
		ListView list = companies.findViewById(R.id.listView);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("shunfeng", through.companyName);
		((EditText) ScreenDriver.view(through, "waybillInput")).setText("SF2002");
		ScreenDriver.click(through, "photoView");
		ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(through).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(through).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(Orders.png("waybill.png"))));
		// The picked image leads to a crop request with code 3; the crop's output is read from
		// AppState.cropImageFile, so that file is written before the result is delivered.
		ShadowActivity.IntentForResult crop = shadowOf(through).getNextStartedActivityForResult();
		assertEquals(3, crop.requestCode);
		Orders.write(AppState.cropImageFile);
		shadowOf(through).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
		ScreenDriver.click(through, "photoButton");
		assertTrue(ScreenDriver.waitFor(through::isFinishing));
		// Sending the waybill and photo moves the order to status 6 and stores the typed waybill.
		assertEquals("6", Orders.server(passed).optString("o_status"));
		assertEquals("SF2002", Orders.server(passed).optString("back_waybill_code"));
	}
}
