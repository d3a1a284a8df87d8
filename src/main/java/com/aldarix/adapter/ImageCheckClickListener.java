package com.aldarix.adapter;

import android.view.View;

/**
 * A tap on an image of the picker grid: toggles its check, then tells the adapter's callback the
 * path, the toggle and its new state.
 */
class ImageCheckClickListener implements View.OnClickListener {
	final ImageSelectAdapter adapter;
	private final ImageSelectTag tag;

	ImageCheckClickListener(ImageSelectAdapter adapter, ImageSelectTag tag) {
		this.adapter = adapter;
		this.tag = tag;
	}

	@Override
	public void onClick(View v) {
		tag.toggle.toggle();
		adapter.callback.onItemToggled(tag.path, tag.toggle, tag.toggle.isChecked());
	}
}
