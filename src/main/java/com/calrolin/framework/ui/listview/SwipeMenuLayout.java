package com.calrolin.framework.ui.listview;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of a SwipeMenuListView: the adapter's view, then its menu, which shows while the row is
 * open.
 */
class SwipeMenuLayout extends LinearLayout implements View.OnClickListener {
	final View contentView;
	final SwipeMenu menu;
	final LinearLayout menuView;
	private final SwipeMenuListView listView;
	int position;

	SwipeMenuLayout(View contentView, SwipeMenu menu, SwipeMenuListView listView) {
		super(menu.getContext());
		this.contentView = contentView;
		this.menu = menu;
		this.listView = listView;
		setOrientation(HORIZONTAL);
		addView(contentView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		menuView = new LinearLayout(getContext());
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			SwipeMenuItem item = menu.getMenuItems().get(i);
			ImageView itemView = new ImageView(getContext());
			itemView.setBackgroundDrawable(item.getBackground());
			if (item.getIcon() != 0) {
				itemView.setImageResource(item.getIcon());
			}
			itemView.setScaleType(ImageView.ScaleType.CENTER);
			itemView.setId(i);
			itemView.setOnClickListener(this);
			menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
		}
		menuView.setGravity(Gravity.CENTER_VERTICAL);
		addView(menuView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		close();
	}

	boolean isOpen() {
		return menuView.getVisibility() == VISIBLE;
	}

	void open() {
		menuView.setVisibility(VISIBLE);
	}

	void close() {
		menuView.setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		close();
		listView.onMenuItemClick(position, menu, v.getId());
	}
}
