/*
 * Robolectric tests for the profile edit screen: a gallery photo goes through a square crop, and
 * the nickname and sex are saved to the server and the user preferences. Before each test the user
 * logs in and the screen opens. After each test the nickname and sex are set back on the server,
 * so other tests see the demo user.
 */
package com.aldarix.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.album.FakeMediaStore;
import com.aldarix.activity.api.PersonalDataModel;
import com.aldarix.app.ChildApp;
import com.calrolin.framework.util.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PersdataActivityTest {

	private PersdataActivity persdata;

	@Before
	public void openProfile() {
		Session.login();
		persdata = ScreenDriver.launch(PersdataActivity.class);
	}

	@After
	public void restoreDemoUser() {
		PersonalDataModel model = new PersonalDataModel(persdata);
		// The restore sends null for the head image and the demo nickname and sex.
		Session.await(model, () -> model.updateSelfInfo(persdata.getIdentity(), null, "演示用户", "男"));
	}

	@Test
	public void galleryPhotoCroppedNicknameAndSexAreSaved() throws Exception {
		assertEquals("演示用户", ((TextView) ScreenDriver.view(persdata, "nickname_input")).getText().toString());
		assertEquals(View.VISIBLE, ScreenDriver.view(persdata, "man_icon").getVisibility());
		// The old head image is kept so the test can prove that the save replaced it.
		String oldHead = persdata.getHeadImage();

		ScreenDriver.click(persdata, "avatar_imageview");
		Session.inDialog("tvGallery").performClick();
		IntentForResult pick = shadowOf(persdata).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(persdata).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));

		// The picked image leads to a crop request with code 3 for a 1:1 image of 200 by 200.
		IntentForResult crop = shadowOf(persdata).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(3, crop.requestCode);
		assertEquals(200, crop.intent.getIntExtra("outputX", 0));
		assertEquals(200, crop.intent.getIntExtra("outputY", 0));
		assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
		assertEquals(1, crop.intent.getIntExtra("aspectY", 0));
		// The screen reads the crop's output from AppState.cropImageFile, so a few bytes are
		// written there before the result is delivered.
		try (FileOutputStream out = new FileOutputStream(AppState.cropImageFile)) {
			out.write(new byte[] { (byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9 });
		}
		shadowOf(persdata).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

		Session.type(persdata, "nickname_input", "小红");
		ScreenDriver.click(persdata, "woman_radio");
		Session.clickAndWait(persdata, "save_button", () -> persdata.isFinishing());

		assertEquals("修改成功", Session.toast());
		SharedPreferences user = ChildApp.getUserPreferences(persdata);
		assertEquals("小红", user.getString("_user_name", ""));
		assertEquals("女", user.getString("sex", ""));
		assertNotEquals(oldHead, user.getString("_head_image", ""));
	}


	@Test
	public void photoDialogOptionsReachTheirActions() {
		FakeMediaStore.install();
		ScreenDriver.click(persdata, "avatar_imageview");
		Dialog dialog = ShadowDialog.getLatestDialog();
		Session.inDialog("tvCamera").performClick();
		IntentForResult capture = shadowOf(persdata).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// The camera request uses code 2 and names an output location; choosing it closes the
		// dialog.
		assertEquals(2, capture.requestCode);
		assertNotNull(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertFalse(dialog.isShowing());

		ScreenDriver.click(persdata, "avatar_imageview");
		Session.inDialog("tvCancel").performClick();
		assertFalse(dialog.isShowing());
		// Cancel starts nothing, so no request is pending.
		assertTrue(shadowOf(persdata).getNextStartedActivityForResult() == null);
	}

	@Test
	public void savingOnlyTheNicknameKeepsAStoredFemaleSex() {
		// The stored sex is changed to female and the screen relaunched so that it reads this
		// value; a save that only changes the nickname must keep it.
		persdata.preferences.edit().putString("sex", "女").commit();
		persdata = ScreenDriver.launch(PersdataActivity.class);
		Session.type(persdata, "nickname_input", "小红");
		Session.clickAndWait(persdata, "save_button", () -> persdata.isFinishing());
		assertEquals("女", ChildApp.getUserPreferences(persdata).getString("sex", ""));
	}
}
