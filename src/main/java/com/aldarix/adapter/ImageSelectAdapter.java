/*
 * Shows a grid of local image paths, each with a toggle that is checked when its path is in the
 * selected list. Taps on a row's panel go to ImageCheckClickListener with an ImageSelectTag
 * holding that row's toggle and path. Bound thumbnails are remembered so releaseImages can cancel
 * their pending loads.
 */
package com.aldarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.aldarix.R;
import com.aldarix.activity.album.ImageToggleListener;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ImageSelectAdapter extends BaseAdapter {
	private ArrayList paths;
	/**
	 * Paths chosen so far, matched against paths by string equality; both lists need to be set
	 * before the grid draws.
	 */
	private ArrayList selected;
	private ArrayList views = new ArrayList();
	private LayoutInflater inflater;
	ImageToggleListener callback;

	public ImageSelectAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void releaseImages() {
		for (int i = 0; i < views.size(); i++) {
			ImageLoader.getInstance().cancelDisplayTask((ImageView) views.get(i));
		}
	}

	public void setCallback(ImageToggleListener callback) {
		this.callback = callback;
	}

	public void setPaths(ArrayList paths) {
		this.paths = paths;
	}

	public void setSelected(ArrayList selected) {
		this.selected = selected;
	}

	@Override
	public int getCount() {
		return (paths == null ? 0 : paths.size());
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageItemHolder holder;
		try {
			if (convertView == null) {
				holder = new ImageItemHolder();
				convertView = inflater.inflate(R.layout.item_picture_choose, null);
				holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
				holder.check = (ToggleButton) convertView.findViewById(R.id.check);
				holder.container = (RelativeLayout) convertView.findViewById(R.id.check_panel);
				convertView.setTag(holder);
			} else {
				holder = (ImageItemHolder) convertView.getTag();
			}
			String path = (String) paths.get(position);
			// The checked state is set on every bind, since a recycled toggle still shows the last
			// path it was bound to.
			if (selected.contains(path)) {
				holder.check.setChecked(true);
			} else {
				holder.check.setChecked(false);
			}

			// Appended on every bind, recycled thumbnails included, so the list can hold one view
			// several times.
			views.add(holder.thumb);
			ImageSelectTag tag = new ImageSelectTag(this);
			tag.toggle = holder.check;
			tag.path = path;
			// Clicks are taken on the surrounding panel rather than the toggle; a new tag and
			// listener on each bind tie the click to the path now shown.
			holder.container.setOnClickListener(new ImageCheckClickListener(this, tag));

			ImageLoader.getInstance().displayImage("file://" + path, holder.thumb, ChildApp.cachedOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
