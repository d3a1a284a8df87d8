/*
 * Files a complaint on a placed order and checks the server's result. complain opens
 * ComplaintActivity with the order item from Orders, types the text and returns two album photo
 * paths as the CHOICEPICTAG result, so every call leaves the screen with text and two photos. The
 * test checks that empty text is refused by toast, that filled text finishes the screen and sets
 * the order's complains field to "2", and that a second complaint on the same order gets the
 * failure toast and stays open.
 */
package com.aldarix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.aldarix.R;
import com.aldarix.ScreenDriver;
import com.aldarix.activity.album.FakeMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

	/** The complaint screen for the order, with the text typed and two album photos picked. */
	static ComplaintActivity complain(String code, String text) throws Exception {
		Intent start = new Intent(Orders.context(), ComplaintActivity.class);
		start.putExtra("order", Orders.item(code));
		// The order travels as the "order" extra, holding the item Orders finds for the code.
		ComplaintActivity screen = (ComplaintActivity) ScreenDriver.launch(start);
		((EditText) ScreenDriver.view(screen, "descriptionInput")).setText(text);
		ScreenDriver.click(screen, "photoLayout");
		ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
		ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
		shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("CHOICEPICTAG",
				new ArrayList<String>(Arrays.asList(Orders.png("broken.png").getPath(), Orders.png("torn.png").getPath()))));
		return screen;
	}

	@Test
	public void anEmptyComplaintIsRefusedOneWithTextAndTwoPhotosIsFiledOnceAndARepeatIsRefused() throws Exception {
		Orders.login();
		FakeMediaStore.install();
		String code = Orders.place(true);
		// The first attempt has two photos but empty text, and the submit is refused with a toast.
		ComplaintActivity screen = complain(code, "");
		assertTrue(ScreenDriver.texts(screen).contains("投诉"));
		ScreenDriver.click(screen, "submitButton");
		assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());

		((EditText) ScreenDriver.view(screen, "descriptionInput")).setText("包装破损");
		ScreenDriver.click(screen, "submitButton");
		assertTrue(ScreenDriver.waitFor(screen::isFinishing));
		// settle runs after the screen finishes and before the toast and the order's complains
		// field are read.
		MyOrderTest.settle();
		assertEquals("提交成功，我们会尽快审核！", ShadowToast.getTextOfLatestToast());
		assertEquals("2", Orders.server(code).optString("complains"));

		// A second complaint on the same order is built the same way with new text; the submit
		// fails and the screen does not finish.
		ComplaintActivity again = complain(code, "还是破损");
		ScreenDriver.click(again, "submitButton");
		assertTrue(ScreenDriver.waitFor(() -> "投诉失败！".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(again.isFinishing());
	}
}
