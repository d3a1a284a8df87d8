/*
 * Walks the launch path twice. On the first run SplashActivity opens GuideActivity1 after a
 * second, and its skip view leads to HomeMainActivity. The second run goes straight home, where
 * switching to tab 4 starts PersonalActivity.
 */
package com.aldarix.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.personal.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstLaunchShowsGuideThenHomeAndSecondLaunchGoesHome() throws Exception {
		Activity splash = ScreenDriver.launch(SplashActivity.class);
		ScreenDriver.idle(1000);
		Activity guide = ScreenDriver.next(splash);
		assertTrue(guide instanceof GuideActivity1);
		assertTrue(splash.isFinishing());

		ScreenDriver.click(guide, "iv_tiaoguo_tag");
		assertTrue(ScreenDriver.next(guide) instanceof HomeMainActivity);
		assertTrue(guide.isFinishing());

		// This second launch depends on state kept from the first, so the two runs must stay in
		// one test and in this order.
		splash = ScreenDriver.launch(SplashActivity.class);
		ScreenDriver.idle(1000);
		Activity home = ScreenDriver.next(splash);
		assertTrue(home instanceof HomeMainActivity);
		HomeMainActivity.tabHost.setCurrentTab(4);
		assertTrue(ScreenDriver.next(home) instanceof PersonalActivity);
	}
}
