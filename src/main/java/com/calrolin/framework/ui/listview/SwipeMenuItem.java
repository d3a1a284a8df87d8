/*
 * Holds how one swipe menu entry looks. The setters store values unchecked, so width and icon stay
 * 0 and background stays null until set. The context is fixed when the item is built.
 */
package com.calrolin.framework.ui.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One item of a SwipeMenu: its background, its width in pixels and its icon.
 */
public class SwipeMenuItem {

	private Context context;
	private Drawable background;
	/**
	 * Stored as given; no minimum or sign is enforced.
	 */
	private int width;
	private int icon;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getIcon() {
		return icon;
	}
}
