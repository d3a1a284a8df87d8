/*
 * A ListView with pull-down-to-refresh and pull-up-to-load-more. While the finger moves, the
 * header's visible height or the footer's bottom margin is resized at a damped rate. On release,
 * the pulled distance decides whether to fire the XListViewListener's onRefresh or onLoadMore, and
 * a Scroller animates the header or footer back while computeScroll applies each step. The list is
 * its own scroll listener and forwards events to the listener given to setOnScrollListener.
 * Callers end each refresh or load with stopRefresh or stopLoadMore before a pull can start
 * another.
 */
package com.calrolin.framework.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.calrolin.framework.ui.listener.XListViewListener;
import com.selrovan.res.Id;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * -1 means no gesture is tracked yet; release resets it, so the next gesture starts with a
	 * delta of 0.
	 */
	private float lastY = -1.0F; // save event y

	private Scroller scroller; // used for scroll back

	/**
	 * Receives forwarded scroll events, and also onListScroll when it is an OnXScrollListener.
	 */
	private android.widget.AbsListView.OnScrollListener scrollListener; // user's
																		// scroll
																		// listener

	// the interface to trigger refresh and load more.
	private XListViewListener listener;

	/** The banner header that the screen added to the list. */
	public View overScrollHeader;

	// -- header view
	private XListViewHeader headerView;
	// header view content, use it to calculate the Header's height. And hide it
	// when disable pull refresh.
	RelativeLayout headerContent;

	private TextView headerTimeView;

	private boolean pullRefreshEnable = true;
	private boolean refreshing = false;
	/**
	 * Header content height in pixels, set by HeaderHeightListener after layout. It is the pull
	 * distance that triggers a refresh and the height the header rests at while refreshing.
	 */
	int headerHeight;

	// -- footer view
	private XListViewFooter footerView;

	private boolean pullLoadEnable;
	private boolean loading;
	/**
	 * Keeps the footer from being added again when setAdapter is called more than once.
	 */
	private boolean footerAdded = false;
	/**
	 * Latest count from onScroll, used by onTouchEvent to tell that the last row is visible.
	 */
	private int totalItemCount;
	/**
	 * 0 when the scroller animates the header height, 1 when it animates the footer margin;
	 * computeScroll reads it.
	 */
	private int scrollTarget;

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// MyListView need the scroll event, and it will dispatch the event to
		// user's listener (as a proxy).
		super.setOnScrollListener(this);

		// init header view
		headerView = new XListViewHeader(context);
		headerContent = (RelativeLayout) headerView
				.findViewById(Id.xlistview_header_content);
		headerTimeView = (TextView) headerView
				.findViewById(Id.xlistview_header_time);
		// Added here so that it precedes any adapter; the footer instead waits for setAdapter.
		addHeaderView(headerView);

		// init footer view
		footerView = new XListViewFooter(context);

		// init header height
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderHeightListener(this));
	}

	/**
	 * enable or disable pull down refresh feature.
	 * 
	 * @param enable
	 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!pullRefreshEnable) { // disable, hide the content
			// INVISIBLE keeps the content laid out, so its height can still be read.
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * enable or disable pull up load more feature.
	 * 
	 * @param enable
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (!pullLoadEnable) {
			footerView.hideContent();
			footerView.setOnClickListener(null);
		} else {
			// Clears any pending load so that a re-enabled footer starts in its normal state.
			loading = false;
			footerView.showContent();
			footerView.setState(XListViewFooter.STATE_NORMAL);
			footerView.setOnClickListener(new FooterClickListener(this));
		}
	}

	public void setXListViewListener(XListViewListener l) {
		listener = l;
	}

	private void updateHeader(float delta) {
		// setVisiableHeight clamps a negative result to 0.
		headerView.setVisiableHeight((int) delta
				+ headerView.getVisiableHeight());

		if (pullRefreshEnable && !refreshing) {
			// The ratio drives the arrow's rotation; for example, an 18 px step with a 90 px
			// header adds 0.2 × 360 = 72 degrees.
			headerView.updateState(XListViewHeader.STATE_READY,
					delta / headerHeight);
		}

		// Keeps the first row selected so that the growing header stays in view.
		setSelection(0); // scroll to top each time
	}

	private void updateFooter(float delta) {
		int newHeight = footerView.getBottomMargin();
		newHeight += (int) delta;

		if (pullLoadEnable && !loading) {
			// More than 50 px of margin arms the footer, the same threshold onTouchEvent uses on
			// release.
			if (newHeight > 50) {
				footerView.setState(XListViewFooter.STATE_READY);
			} else {
				footerView.setState(XListViewFooter.STATE_NORMAL);
			}
		}

		// A negative value is ignored; for example, margin 3 with delta -10 leaves the margin at
		// 3.
		footerView.setBottomMargin(newHeight);
	}

	private String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private void notifyScroll() {
		// Called while the header is dragged and on each scroller step.
		if (scrollListener instanceof OnXScrollListener) {
			((OnXScrollListener) scrollListener).onListScroll(this);
		}
	}

	private void resetHeader() {
		int top = 0;
		int visiableHeight = headerView.getVisiableHeight();

		// There is nothing to animate when the header is closed, or when it is refreshing and not
		// pulled past its resting height.
		if ((visiableHeight == 0)
				|| ((refreshing) && (visiableHeight <= headerHeight))) {
			return;
		}

		// While refreshing, a header pulled past its height snaps back to headerHeight rather than
		// 0; for example, visible 150 with height 90 moves by -60 over 400 ms.
		if ((refreshing) && (visiableHeight > headerHeight)) {
			top = headerHeight;
		}

		scrollTarget = 0;
		// The scroller's y value stands for the header height itself; computeScroll copies it into
		// the header.
		scroller.startScroll(0, visiableHeight, 0, top - visiableHeight, 400);
		invalidate();
	}

	private void resetFooter() {
		int bottomMargin = footerView.getBottomMargin();

		// Only a positive margin is animated back to 0.
		if (bottomMargin > 0) {
			scrollTarget = 1;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
			invalidate();
		}
	}

	/**
	 * Sets loading first so that a pull past the threshold doesn't start another load before
	 * stopLoadMore.
	 */
	final void startLoadMore() {
		loading = true;

		footerView.setState(XListViewFooter.STATE_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	public void stopRefresh() {
		// Clearing refreshing before resetHeader makes it animate the header fully closed.
		if (refreshing == true) {
			refreshing = false;
			resetHeader();
		}
	}

	public void stopLoadMore() {
		if (loading == true) {
			loading = false;

			footerView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	/**
	 * Shows the refreshing header and triggers onRefresh, as a pull does.
	 */
	public void startRefresh() {
		// Ignored while pull-refresh is disabled or a refresh is running. The header's height is
		// left unchanged.
		if (pullRefreshEnable && !refreshing) {
			refreshing = true;
			headerView.updateState(XListViewHeader.STATE_REFRESHING, 0.0F);
			if (listener != null) {
				listener.onRefresh();
			}
		}
	}

	public void updateRefreshTime() {
		headerTimeView.setText(getCurrentTime());
	}

	public void computeScroll() {
		// On each frame while the scroller runs, copies its value into the header height or footer
		// margin, chosen by scrollTarget, and requests another draw.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0)
				headerView.setVisiableHeight(scroller.getCurrY());
			else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScroll();
		}

		super.computeScroll();
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Cached for onTouchEvent's last-row checks, then forwarded.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	public boolean onTouchEvent(MotionEvent ev) {
		// If no down event was seen, the first event seeds lastY so that its delta is 0.
		if (lastY == -1.0F) {
			lastY = ev.getRawY();
		}
		boolean bool = false;

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A positive deltaY means the finger moved down.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();

			// At the top, a downward move or an already open header goes to the header, divided by
			// 1.8; for example, 90 px of finger travel opens it 50 px.
			if ((getFirstVisiblePosition() == 0)
					&& ((headerView.getVisiableHeight() > 0) || (deltaY > 0.0F))) {

				updateHeader(deltaY / 1.8F);
				notifyScroll();
				break;
			}

			// At the last row, an upward move or an open footer feeds the footer margin, with the
			// sign flipped so that pulling up grows it.
			if ((getLastVisiblePosition() == this.totalItemCount - 1)
					&& ((footerView.getBottomMargin() > 0) || (deltaY < 0.0F))) {

				updateFooter(-deltaY / 1.8F);
			}

			break;
		// Every other action, including up and cancel, ends the gesture and decides whether to
		// refresh or load.
		default:
			lastY = -1.0F;

			if (getFirstVisiblePosition() == 0) {
				// Refresh fires only when the header was pulled beyond its full height;
				// resetHeader then rests it at headerHeight, or otherwise closes it.
				if (pullRefreshEnable && headerView.getVisiableHeight() > headerHeight) {
					refreshing = true;
					headerView.updateState(XListViewHeader.STATE_REFRESHING,
							0.0F);

					if (listener != null) {
						listener.onRefresh();
					}
				}
				resetHeader();
			} else if (getLastVisiblePosition() == this.totalItemCount - 1) {
				// last item, already pulled up or want to pull up.
				if (pullLoadEnable && footerView.getBottomMargin() > 50
						&& !loading) {
					startLoadMore();
				}
				resetFooter();
			}
		}

		try {
			// The ListView's own handling runs for every event; if it throws, false is returned.
			bool = super.onTouchEvent(ev);
		} catch (Exception e) {
		}

		return bool;
	}

	public void setAdapter(ListAdapter adapter) {
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}

		super.setAdapter(adapter);
	}

	public void setFillerVisibility(int state) {
		footerView.setFillerVisibility(state);
	}

	/**
	 * Overrides the public setter so that the list stays its own scroll listener; the given
	 * listener only receives forwarded events.
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		scrollListener = l;
	}
}
