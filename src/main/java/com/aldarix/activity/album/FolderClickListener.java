/*
 * Opens the clicked folder: it reads the FolderInfo at the clicked position from the AlbumAdapter,
 * makes the activity's image grid visible, fills the grid adapter with that folder's paths, hands
 * it the current selection and then asks the grid to redraw.
 */
package com.aldarix.activity.album;

import android.view.View;
import android.widget.AdapterView;

import com.aldarix.adapter.AlbumAdapter;

class FolderClickListener implements AdapterView.OnItemClickListener {
	final CustomAlbumActivity activity;

	FolderClickListener(CustomAlbumActivity customAlbumActivity) {
		this.activity = customAlbumActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		AlbumAdapter adapter = (AlbumAdapter) parent.getAdapter();
		FolderInfo folderInfo = (FolderInfo) adapter.getAlbums().get(pos);

		this.activity.imageGrid.setVisibility(View.VISIBLE);
		this.activity.imageAdapter.setPaths(this.activity.getImagesInFolder(folderInfo.name));
		this.activity.imageAdapter.setSelected(this.activity.selectedPaths);
		this.activity.imageAdapter.notifyDataSetChanged();
	}
}
