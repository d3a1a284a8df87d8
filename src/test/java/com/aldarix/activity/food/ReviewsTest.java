/*
 * Opens product 1's detail through ProductDetailTest.open and follows its review link. The review
 * screen must have a ViewPager with two pages, counts in its two tab labels and two reviews in the
 * list, then one review after switching to those with photos. Tapping the first photo of that
 * review must open ViewPagerActivity with that photo's URL as the imageUrls extra.
 */
package com.aldarix.activity.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.aldarix.ScreenDriver;
import com.aldarix.activity.ViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The detail's review link opens EvaluationActivity, whose first page, ProductCommentActivity,
 * lists the product's reviews from commdetail, all or only those with photos.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

	@Test
	public void listsAllReviewsOrThoseWithPhotosAndAPhotoOpensTheGallery() throws Exception {
		FoodDetailsActivity detail = ProductDetailTest.open("1", 120, "860");
		// The detail page already shows a review's text before the review screen is opened.
		assertTrue(ScreenDriver.texts(detail).contains("物流有点慢。"));
		ScreenDriver.click(detail, "product_comment_all");
		Activity reviews = ScreenDriver.next(detail);
		assertEquals(2, ((ViewPager) ScreenDriver.view(reviews, "product_details_viewpager")).getAdapter().getCount());
		assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(reviews).containsAll(Arrays.asList("全部评价(2)", "有图评价(1)"))));
		ListView list = (ListView) ScreenDriver.view(reviews, "comment_listview");
		assertEquals(2, list.getAdapter().getCount());

		ScreenDriver.click(reviews, "comment_with_image_number");
		// Switching the filter changes the adapter's count from 2 to 1 on the same list view, so
		// the existing reference is polled.
		assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getCount() == 1));
		// The row is built straight from the adapter, and clicking the first child of its image
		// container fires that image's own listener.
		View row = list.getAdapter().getView(0, null, list);
		((LinearLayout) row.findViewById(ScreenDriver.id(reviews, "comment_image_container"))).getChildAt(0).performClick();
		Activity gallery = ScreenDriver.next(reviews);
		assertTrue(gallery instanceof ViewPagerActivity);
		assertEquals(Arrays.asList("http://img.shop.example/Uploads/comment/1.jpg"),
				gallery.getIntent().getStringArrayListExtra("imageUrls"));
	}
}
