/*
 * Drives ViewPagerActivity under Robolectric with launch intents built by gallery. One test checks
 * that the pager's adapter holds one page for a single URL and two for two URLs, with a bitmap
 * filled in for each. The other checks that a locked pager is still locked after the activity is
 * recreated, and that a URL that fails to load finishes the screen with a toast. Each build starts
 * the test server first, and the tests poll with ScreenDriver.waitFor because images load
 * asynchronously.
 */
package com.aldarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aldarix.R;
import com.aldarix.ScreenDriver;
import com.aldarix.util.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * ViewPagerActivity pages through the images in "imageUrls": one image comes through
 * Volley, several from the image loader.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/**
	 * Starts the server before each build so the image requests have it running; the varargs are
	 * copied into an ArrayList because putStringArrayListExtra accepts only that type.
	 */
	private static Intent gallery(String... urls) {
		ScreenDriver.startServer();
		return new Intent(RuntimeEnvironment.getApplication(), ViewPagerActivity.class)
				.putStringArrayListExtra("imageUrls", new ArrayList<String>(Arrays.asList(urls)));
	}

	private static HackyViewPager pager(ViewPagerActivity activity) {
		return activity.findViewById(R.id.view_pager);
	}

	@Test
	public void pagesThroughOneOrSeveralImages() {
		ViewPagerActivity one = Robolectric.buildActivity(ViewPagerActivity.class,
				gallery("http://img.shop.example/Uploads/product/4.jpg")).setup().get();
		// With a single URL the adapter is set only after an asynchronous load, so the test polls
		// for it before reading the count.
		assertTrue(ScreenDriver.waitFor(() -> pager(one).getAdapter() != null));
		assertEquals(1, pager(one).getAdapter().getCount());
		assertNotNull(one.bitmaps[0]);

		ViewPagerActivity two = Robolectric.buildActivity(ViewPagerActivity.class,
				gallery("http://img.shop.example/Uploads/product/1.jpg", "http://img.shop.example/Uploads/product/1b.jpg")).setup().get();
		// There is no wait here, so with two URLs the adapter must already be in place when setup
		// returns.
		assertEquals(2, pager(two).getAdapter().getCount());
		assertNotNull(two.bitmaps[1]);
	}

	@Test
	public void aLockedSingleImageStaysLockedAndAnImageThatFailsClosesTheGallery() {
		ActivityController<ViewPagerActivity> controller = Robolectric.buildActivity(ViewPagerActivity.class,
				gallery("http://img.shop.example/Uploads/product/4.jpg")).setup();
		assertTrue(ScreenDriver.waitFor(() -> pager(controller.get()).getAdapter() != null));
		pager(controller.get()).setLocked(true);
		// recreate destroys this activity and builds a new one, so the lock has to come back
		// through saved state; the pager is looked up again through controller.get() because the
		// old instance is gone.
		controller.recreate();
		assertTrue(ScreenDriver.waitFor(() -> pager(controller.get()).getAdapter() != null));
		assertTrue(pager(controller.get()).isLocked());

		ViewPagerActivity broken = Robolectric.buildActivity(ViewPagerActivity.class,
				gallery("http://127.0.0.6:1/none.jpg")).setup().get();
		// A failed load must both finish the activity and leave the failure text as the latest
		// toast.
		assertTrue(ScreenDriver.waitFor(broken::isFinishing));
		assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
	}
}
