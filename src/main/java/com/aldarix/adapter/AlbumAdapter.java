/*
 * Lists photo folders as FolderInfo rows, each with a name, a count label and a cover loaded from
 * local storage through the shared ImageLoader. Every cover ImageView that gets bound is
 * remembered, so releaseImages can later cancel any display task still running for those views.
 */
package com.aldarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.album.FolderInfo;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
	private ArrayList albums;
	/**
	 * Grows by one entry on every bind, recycled views included, so the same ImageView can appear
	 * more than once.
	 */
	private ArrayList thumbs = new ArrayList();
	private LayoutInflater inflater;

	public AlbumAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public ArrayList getAlbums() {
		return albums;
	}

	public void setAlbums(ArrayList albums) {
		this.albums = albums;
	}

	/**
	 * Cancels pending or running image loads for every remembered cover; the list itself is kept.
	 */
	public void releaseImages() {
		for (int i = 0; i < thumbs.size(); i++) {
			ImageLoader.getInstance().cancelDisplayTask((ImageView) thumbs.get(i));
		}
	}

	@Override
	public int getCount() {
		return (albums == null ? 0 : albums.size());
	}

	@Override
	public Object getItem(int arg0) {
		return albums.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		try {
			if (convertView == null) {
				holder = new AlbumViewHolder();
				convertView = inflater.inflate(R.layout.item_album, null);
				holder.cover = (ImageView) convertView.findViewById(R.id.cover);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.count = (TextView) convertView.findViewById(R.id.count);
				convertView.setTag(holder);
			} else {
				holder = (AlbumViewHolder) convertView.getTag();
			}
			thumbs.add(holder.cover);
			FolderInfo folder = (FolderInfo) albums.get(position);
			holder.name.setText(folder.name);
			holder.count.setText(folder.countLabel);
			// Folder covers are file paths, so the file scheme is prefixed for the loader.
			ImageLoader.getInstance().displayImage("file://" + folder.cover, holder.cover, ChildApp.cachedOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
