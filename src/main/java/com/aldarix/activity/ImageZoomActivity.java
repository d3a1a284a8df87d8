/*
 * Builds an image pager from the "imageUrls" extra. For each url it inflates a page view, adds one
 * radio button to the indicator group and starts a load whose ZoomImageListener receives that
 * page. Pages and buttons are added in the same loop, so page n and button n share an index.
 */
package com.aldarix.activity;

import com.aldarix.R;
import com.aldarix.adapter.ViewPagerListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * Pages through the images of the "imageUrls" extra, each one dragged and pinch-zoomed by
 * ImageZoomTouchListener once it has loaded; the radio buttons below follow the page.
 */
public class ImageZoomActivity extends Activity {

	DisplayMetrics displayMetrics;
	RadioGroup indicatorGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zoomimg);
		displayMetrics = getResources().getDisplayMetrics();
		indicatorGroup = (RadioGroup) findViewById(R.id.zoom_indicator);
		ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("imageUrls");
		ArrayList<ImageView> pages = new ArrayList<ImageView>();
		for (String url : imageUrls) {
			ImageView page = (ImageView) getLayoutInflater().inflate(R.layout.show_zoom_img, null);
			pages.add(page);
			indicatorGroup.addView(new RadioButton(this));
			// The load is asynchronous and the page is already in the list, so the pager can show
			// the page before its bitmap arrives.
			ImageLoader.getInstance().loadImage(url, new ZoomImageListener(this, page));
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.zoom_viewpager);
		viewPager.setAdapter(new ViewPagerListAdapter(pages));
		viewPager.setOnPageChangeListener(new ZoomPageChangeListener(this));
		((RadioButton) indicatorGroup.getChildAt(0)).setChecked(true);
	}
}
