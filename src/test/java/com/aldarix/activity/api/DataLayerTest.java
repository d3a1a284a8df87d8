/*
 * Runs three ApiClient request shapes against the test shop server: a GET that fills a model's
 * category list, a form POST login, and a multipart POST upload. Each test registers a response
 * listener that appends to a shared buffer and polls that buffer, so a reply has arrived before
 * the assertions read the parsed fields.
 */
package com.aldarix.activity.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.protocol.models.ProductTypeInfo;
import com.aldarix.app.ChildApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The request path: a model builds its request, ApiClient sends it to the shop server, and the
 * callback parses the reply into the model's fields before the listeners hear of it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

	private Context context;
	/**
	 * The listeners append here, and the tests wait on its length. JUnit makes a new instance for
	 * each test, so every test starts with it empty.
	 */
	private final StringBuilder heard = new StringBuilder();

	@Before
	public void setUp() {
		// The models talk to this local server, so it must be running before any request is sent.
		ScreenDriver.startServer();
		context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void getRequestParsesTheCategoryList() {
		HomeModel model = new HomeModel(context);
		model.addResponseListener((url, json, status) -> heard.append(url));
		model.loadClassify();
		assertTrue(ScreenDriver.waitFor(() -> heard.length() > 0));
		assertTrue(heard.toString().contains("Product/ClassifyApi/index"));
		assertFalse(model.classifyList.isEmpty());
		assertFalse(((ProductTypeInfo) model.classifyList.get(0)).ptypeName.isEmpty());
	}

	@Test
	public void formPostLogsInAndWrongPasswordIsRefused() {
		LoginModel model = new LoginModel(context);
		// Each reply adds one '|', so the length counts replies: 1 after the refused login and 2
		// after the accepted one.
		model.addResponseListener((url, json, status) -> heard.append('|'));
		model.login("13800138000", "wrong", "android");
		assertTrue(ScreenDriver.waitFor(() -> heard.length() == 1));
		assertEquals(500, model.loginResponse.status.code);

		model.login("13800138000", "123456", "android");
		assertTrue(ScreenDriver.waitFor(() -> heard.length() == 2));
		assertEquals(200, model.loginResponse.status.code);
		// A successful login stores the user id in the preferences but leaves nothing under
		// "userpwd".
		assertFalse(ChildApp.getUserPreferences(context).getString("_user_id", "").isEmpty());
		assertNull(ChildApp.getUserPreferences(context).getString("userpwd", null));
	}

	@Test
	public void multipartPostUploadsAnImage() throws Exception {
		File image = new File(context.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// Only the four-byte PNG signature is written; the upload gets a small file with an
			// image header.
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		}
		ComplaintModel model = new ComplaintModel(context);
		model.addResponseListener((url, json, status) -> heard.append('|'));
		model.uploadComplaint("1", "1", image, "1");
		assertTrue(ScreenDriver.waitFor(() -> heard.length() == 1));
		assertEquals(200, model.uploadResponse.status.code);
		// The ids of uploaded files are collected with a trailing comma after each one.
		assertTrue(ComplaintModel.uploadedIds.endsWith(","));
	}
}
