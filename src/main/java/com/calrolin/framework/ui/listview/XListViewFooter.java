/*
 * Footer view for MyListView, inflated from a layout with a content area, hint text, progress
 * indicator and filler view. The content's bottom margin serves as the pull-up distance, and the
 * list reads and writes it while dragging and animating. setState switches between the normal
 * hint, the ready hint and the spinner.
 */
package com.calrolin.framework.ui.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovan.res.Id;
import com.selrovan.res.Layout;
import com.selrovan.res.StringRes;

public class XListViewFooter extends LinearLayout {
	private Context context;
	private View contentView;
	private View progressBar;
	private TextView hintView;
	private View fillerView;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(
				this.context).inflate(Layout.xlistview_footer, null);
		addView(moreView);
		// Fills the width and wraps the height, because a view inflated without a parent gets no
		// layout params from its XML.
		moreView.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		contentView = moreView.findViewById(Id.xlistview_footer_content);
		progressBar = moreView.findViewById(Id.xlistview_footer_progressbar);
		hintView = (TextView) moreView
				.findViewById(Id.xlistview_footer_hint_textview);
		fillerView = moreView.findViewById(Id.xlistview_footer_filler);
	}

	public void hideContent() {
		// The cast relies on the content's parent giving it LinearLayout params. Height 0
		// collapses the content while keeping the footer in the list.
		LayoutParams params = (LayoutParams) contentView.getLayoutParams();
		params.height = 0;
		contentView.setLayoutParams(params);
	}

	public void showContent() {
		LayoutParams params = (LayoutParams) contentView.getLayoutParams();
		params.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(params);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView
				.getLayoutParams();
		return lp.bottomMargin;
	}

	public void setBottomMargin(int height) {
		// A negative value is dropped and the previous margin kept, so the footer never shrinks
		// below its rest.
		if (height < 0){
			return;
		}
		LayoutParams lp = (LayoutParams) contentView
				.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public void setFillerVisibility(int state) {
		fillerView.setVisibility(state);
	}

	public void setState(int state) {
		hintView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);
		// Any state other than ready or loading shows the normal hint.
		if (state == STATE_READY) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(StringRes.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(StringRes.xlistview_footer_hint_normal);
		}
	}

	/**
	 * State values MyListView passes to setState.
	 */
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_LOADING = 2;
}
