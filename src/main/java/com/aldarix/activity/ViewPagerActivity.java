/*
 * Shows the images whose URLs arrive in the imageUrls intent extra, in a swipeable pager. A single
 * URL is fetched through a Volley ImageRequest, and SingleImageListener and
 * SingleImageErrorListener handle the result. With more URLs, each bitmap is loaded synchronously
 * through the image loader into bitmaps and handed to a SamplePagerAdapter. The pager's locked
 * state is saved in onSaveInstanceState but restored in onCreate only on the multi-image path.
 */
package com.aldarix.activity;

import com.aldarix.R;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.aldarix.util.HackyViewPager;

import java.util.ArrayList;

public class ViewPagerActivity extends Activity {
	private ViewPager viewPager;

	/**
	 * Guards the cast in onSaveInstanceState, so a missing pager or another pager type skips
	 * saving the locked flag.
	 */
	private boolean isHackyPager() {
		return viewPager != null && viewPager instanceof HackyViewPager;
	}

	public Bitmap[] bitmaps;

	public void loadSingleImage(String loadUrl, final ViewPager viewPager, final Bundle savedInstanceState) {
		com.android.volley.toolbox.ImageRequest request = new com.android.volley.toolbox.ImageRequest(loadUrl, new SingleImageListener(this, viewPager, savedInstanceState), 0, 0,
				Bitmap.Config.RGB_565, new SingleImageErrorListener(this));
		requestQueue.add(request);
	}

	private com.android.volley.RequestQueue requestQueue;
	private ArrayList imageUrls = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);

		viewPager = (HackyViewPager) findViewById(R.id.view_pager);
		setContentView(viewPager);

		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);

		imageUrls = getIntent().getStringArrayListExtra("imageUrls");

		// There is one slot per URL, and the array's length picks the load path below. An empty
		// list takes the multi-image path and shows an empty pager.
		bitmaps = new Bitmap[imageUrls.size()];

		if (bitmaps.length == 1) {
			// a single image is loaded through the request queue
			loadSingleImage((String) imageUrls.get(0), viewPager, savedInstanceState);
		} else {
			for (int i = 0; i < imageUrls.size(); i++) {
				// loadImageSync blocks the thread running onCreate until each image is loaded.
				Bitmap bitmap = com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync((String) imageUrls.get(i));
				System.out.println((String) imageUrls.get(i));
				bitmaps[i] = bitmap;
			}

			SamplePagerAdapter pagerAdapter = new SamplePagerAdapter(this, bitmaps);
			viewPager.setAdapter(pagerAdapter);

			if (savedInstanceState != null) {
				// Defaults to unlocked when the key is missing.
				boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
				((HackyViewPager) viewPager).setLocked(isLocked);
			}
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (isHackyPager()) {
			outState.putBoolean("isLocked", ((HackyViewPager) viewPager).isLocked());
		}

		super.onSaveInstanceState(outState);
	}
}
