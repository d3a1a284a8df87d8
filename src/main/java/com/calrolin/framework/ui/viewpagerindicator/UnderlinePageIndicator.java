package com.calrolin.framework.ui.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line under the current page of a pager; while autoRefresh is on, UnderlineRefresher redraws it.
 */
public class UnderlinePageIndicator extends View implements ViewPagerIndicator {

	boolean autoRefresh;
	final Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			invalidate();
		}
	};
	private final Runnable refresher = new UnderlineRefresher(this);
	private ViewPager viewPager;
	private int currentPage;
	private final Paint paint = new Paint();

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff4caf50);
	}

	@Override
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// setOnPageChangeListener keeps a single listener, so this replaces any listener the pager
		// had.
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void notifyDataSetChanged() {
		// post runs the refresher later on the UI thread rather than redrawing at once.
		post(refresher);
	}

	@Override
	public void show() {
		setVisibility(VISIBLE);
	}

	@Override
	public void hide() {
		setVisibility(GONE);
	}

	@Override
	public void setCurrentItem(int position) {
		currentPage = position;
		viewPager.setCurrentItem(position);
		post(refresher);
	}

	@Override
	public void init() {
		// init and resume only raise autoRefresh; nothing is scheduled here.
		autoRefresh = true;
	}

	@Override
	public void resume() {
		autoRefresh = true;
	}

	@Override
	public void destroy() {
		autoRefresh = false;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		post(refresher);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		if (count > 0) {
			// Each page gets an equal slice of the width. Example: width 300, 3 pages and page 1
			// make the bar span 100 to 200.
			float width = getWidth() / (float) count;
			canvas.drawRect(currentPage * width, 0, (currentPage + 1) * width, getHeight(), paint);
		}
	}
}
