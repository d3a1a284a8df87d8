/*
 * Opens the product info screen by pid and switches between its four tabs, which all load into one
 * WebView. shows reads the last HTML passed to loadDataWithBaseURL, so it sees content given as
 * data but not pages loaded by URL. The video tab loads a bundled asset page by URL and registers
 * a WebPageLoader under the name "verification". Calling initLoadVideo on that bridge must load a
 * showVideo javascript URL carrying the product's video, and a product without a video gets no
 * bridge at all.
 */
package com.aldarix.activity.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.web.WebPageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * BusinessDetailActivity shows a product's image-text, video, brief and company brief in
 * its WebView; the video page talks to WebPageLoader through the "verification" bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoTest {

	private static BusinessDetailActivity open(String pid) throws Exception {
		return (BusinessDetailActivity) ScreenDriver.launch(new Intent(RuntimeEnvironment.getApplication(),
				BusinessDetailActivity.class).putExtra("pid", pid));
	}

	/**
	 * Returns false until some data has been loaded, so it can be polled inside waitFor from the
	 * start.
	 */
	private static boolean shows(ShadowWebView web, String text) {
		return web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains(text);
	}

	@Test
	public void tabsShowImageTextVideoBriefAndCompany() throws Exception {
		BusinessDetailActivity info = open("1");
		ShadowWebView web = shadowOf((WebView) ScreenDriver.view(info, "wv_business_detail"));
		assertTrue(ScreenDriver.waitFor(() -> shows(web, "http://img.shop.example/Uploads/product/1b.jpg")));

		ScreenDriver.click(info, "btn_product_tab2");
		assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(info).contains("全脂纯牛奶")));
		assertEquals("file:///android_asset/verification/video.html", web.getLastLoadedUrl());
		// The test calls the bridge itself, in place of the page script calling it.
		WebPageLoader bridge = (WebPageLoader) web.getJavascriptInterface("verification");
		bridge.initLoadVideo();
		assertEquals("javascript:showVideo('http://img.shop.example/Uploads/video/1.mp4')", web.getLastLoadedUrl());
		// Page script can only reach methods carrying @JavascriptInterface, so reflection checks
		// the annotation on initLoadVideo, initLoad and getImageUrl(String).
		for (String method : new String[] { "initLoadVideo", "initLoad" }) {
			assertTrue(WebPageLoader.class.getMethod(method).isAnnotationPresent(JavascriptInterface.class));
		}
		assertTrue(WebPageLoader.class.getMethod("getImageUrl", String.class).isAnnotationPresent(JavascriptInterface.class));

		ScreenDriver.click(info, "btn_product_tab3");
		assertTrue(ScreenDriver.waitFor(() -> shows(web, "优质牧场奶源")));
		ScreenDriver.click(info, "btn_product_tab4");
		assertTrue(ScreenDriver.waitFor(() -> shows(web, "绿源食品旗舰店")));
	}

	@Test
	public void aProductWithoutVideoGetsNoPlayer() throws Exception {
		BusinessDetailActivity info = open("2");
		ShadowWebView web = shadowOf((WebView) ScreenDriver.view(info, "wv_business_detail"));
		ScreenDriver.click(info, "btn_product_tab2");
		assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(info).contains("儿童成长奶粉")));
		// Product 2 has no video, so no bridge is registered and the last loaded URL is still
		// empty.
		assertNull(web.getJavascriptInterface("verification"));
		assertEquals("", web.getLastLoadedUrl());
	}
}
