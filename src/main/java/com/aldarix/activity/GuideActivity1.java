package com.aldarix.activity;

import com.aldarix.R;
import com.aldarix.adapter.GuidePagerAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: four pages, skip on the first, start on the last; both mark the first run done
 * and open home through GuidePagerAdapter.
 */
public class GuideActivity1 extends Activity {

	/**
	 * There is one guide page per entry. Adding a colour adds a page, and the start button moves
	 * to the new last page.
	 */
	private static final int[] PAGE_COLORS = { R.color.guide_page_1, R.color.guide_page_2,
			R.color.guide_page_3, R.color.guide_page_4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide1);
		List<View> pages = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < PAGE_COLORS.length; i++) {
			// Inflated with no parent, so the layout attributes of the page's root are ignored.
			ViewGroup page = (ViewGroup) inflater.inflate(R.layout.guide_item, null);
			page.setBackgroundResource(PAGE_COLORS[i]);
			// Only the first page keeps the skip button and only the last the start button.
			if (i != 0) {
				page.removeView(page.findViewById(R.id.iv_tiaoguo_tag));
			}
			if (i != PAGE_COLORS.length - 1) {
				page.removeView(page.findViewById(R.id.iv_tiyan));
			}
			pages.add(page);
		}
		((ViewPager) findViewById(R.id.viewpager)).setAdapter(new GuidePagerAdapter(pages, this));
	}
}
