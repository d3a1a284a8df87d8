package com.calrolin.framework.ui.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a banner pager, the current page's dot filled; init() turns the pages every
 * 6 s through AutoScrollHandler.
 */
public class CirclePageIndicator extends View implements ViewPagerIndicator {

	int currentPage;
	ViewPager viewPager;
	final Handler handler = new AutoScrollHandler(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.setOnPageChangeListener(this);
		invalidate();
	}

	@Override
	public void notifyDataSetChanged() {
		invalidate();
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
		invalidate();
	}

	@Override
	public void init() {
		resume();
	}

	@Override
	public void resume() {
		// Removing first keeps repeated resume calls from queuing a second timer. All three calls
		// must use the same message code.
		handler.removeMessages(10001);
		handler.sendEmptyMessageDelayed(10001, 6000L);
	}

	@Override
	public void destroy() {
		handler.removeMessages(10001);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no pager or no adapter, count is 0 and nothing is drawn.
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		float radius = getHeight() / 4f;
		// Each dot takes 3 radii (2 for the dot, 1 for the gap), and the row is centred. Example:
		// width 400, height 40 and 5 pages give radius 10, left 125 and a first centre at 140.
		float left = (getWidth() - count * radius * 3) / 2f;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == currentPage ? 0xffffffff : 0x80ffffff);
			canvas.drawCircle(left + radius * (3 * i + 1.5f), getHeight() / 2f, radius, paint);
		}
	}
}
