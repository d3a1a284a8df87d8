/*
 * Reviews an order end to end. The order is placed, then moved on through Orders.admin("ship") and
 * Orders.act, and found under tab 4 of MyOrderActivity after tabs 1 to 3 are opened in turn. The
 * row's payButton, labelled for review, starts CommentActivity, which gets four stars, text, one
 * album photo and one camera photo. The test checks that an empty text fails, that a filled text
 * finishes the screen and sets the order's o_status to 8, and that product 1's comments hold the
 * review with its text, level and two photos.
 */
package com.aldarix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.aldarix.R;
import com.aldarix.ScreenDriver;
import com.aldarix.activity.album.CustomAlbumActivity;
import com.aldarix.activity.album.FakeMediaStore;
import com.aldarix.activity.api.CommodityDetailModel;
import com.aldarix.activity.protocol.models.ProductComment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

	@Test
	public void aReceivedOrderIsReviewedWithStarsTextAnAlbumPhotoAndACameraPhoto() throws Exception {
		Orders.login();
		FakeMediaStore.install();
		String code = Orders.place(true);
		Orders.admin("ship", code);
		Orders.act(code, false);
		MyOrderActivity orders = ScreenDriver.launch(MyOrderActivity.class);
		MyOrderTest.list(orders, 1);
		MyOrderTest.list(orders, 2);
		MyOrderTest.list(orders, 3);
		ListView toReview = MyOrderTest.list(orders, 4);
		// row returns null until the order appears in the list, so the wait ends when that order's
		// row exists.
		assertTrue(ScreenDriver.waitFor(() -> MyOrderTest.row(toReview, code) != null));
		MyOrderTest.tap(MyOrderTest.row(toReview, code), R.id.payButton, "评价");
		// The recorded intent from the order list is replayed through a controller, so the test
		// can pause and resume the screen before counting the photo tiles.
		ActivityController<CommentActivity> controller = Robolectric.buildActivity(CommentActivity.class,
				shadowOf(orders).getNextStartedActivity()).setup();
		CommentActivity screen = controller.get();
		assertTrue(ScreenDriver.texts(screen).containsAll(Arrays.asList("评价", "较差")));

		ScreenDriver.click(screen, "star4");
		((EditText) ScreenDriver.view(screen, "descriptionInput")).setText("孩子很喜欢");
		ScreenDriver.click(screen, "photoLayout");
		ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
		ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(CustomAlbumActivity.class.getName(), album.intent.getComponent().getClassName());
		File picked = Orders.png("picked.png");
		// The album hands back its chosen paths under CHOICEPICTAG as a string list, one path
		// here; the photo container then holds 2 tiles.
		shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("CHOICEPICTAG", new ArrayList<String>(Arrays.asList(picked.getPath()))));
		controller.pause().resume();
		ViewGroup tiles = (ViewGroup) ScreenDriver.view(screen, "photo_select_container");
		assertEquals(2, tiles.getChildCount());

		ScreenDriver.click(screen, "iv_photo_add");
		ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera intent carries its output Uri in EXTRA_OUTPUT. The test writes an image at
		// that path itself before returning RESULT_OK with an empty intent, and the tiles grow to
		// 3.
		Orders.write(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		controller.pause().resume();
		assertEquals(3, tiles.getChildCount());

		EditText text = (EditText) ScreenDriver.view(screen, "descriptionInput");
		// With the text emptied, submit gives the failure toast. With the text filled in again it
		// finishes the screen, and the order's o_status becomes 8.
		text.setText("");
		ScreenDriver.click(screen, "submitButton");
		assertTrue(ScreenDriver.waitFor(() -> "评价失败".equals(ShadowToast.getTextOfLatestToast())));
		text.setText("孩子很喜欢");
		ScreenDriver.click(screen, "submitButton");
		assertTrue(ScreenDriver.waitFor(screen::isFinishing));
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		JSONObject order = Orders.server(code);
		assertEquals("8", order.optString("o_status"));

		// Reads product 1's comments back through CommodityDetailModel, with a listener that marks
		// any reply, and keeps the one whose orderId equals the order's identity.
		CommodityDetailModel reviews = new CommodityDetailModel(screen);
		StringBuilder heard = new StringBuilder();
		reviews.addResponseListener((url, json, status) -> heard.append('|'));
		reviews.loadCommodityDetail("1", "");
		assertTrue(ScreenDriver.waitFor(() -> heard.length() > 0));
		ProductComment mine = null;
		for (Object c : reviews.comments) {
			if (order.optString("identity").equals(((ProductComment) c).orderId)) {
				mine = (ProductComment) c;
			}
		}
		assertEquals("孩子很喜欢", mine.content);
		assertEquals("4", mine.level);
		// blueprint is comma-separated, one entry per uploaded photo, so the album and camera
		// photos give 2.
		assertEquals(2, mine.blueprint.split(",").length);
	}
}
