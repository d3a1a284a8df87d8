/*
 * Keeps a row of photo tiles in step with the shared list AppState.selectedPaths, plus an add tile
 * while the list is below AppState.maxSelect. The add tile opens an action dialog: gallery
 * launches CustomAlbumActivity with request code 1 and replaces the list with its result, camera
 * launches an image capture with code 2 and appends the captured file. On return onActivityResult
 * updates the list and drops tiles whose paths are gone, then onResume builds tiles for new paths
 * and re-appends the add tile last. Broadcasts tell the host whether the list is empty.
 */
package com.aldarix.activity.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aldarix.R;
import com.aldarix.app.ChildApp;
import com.aldarix.ui.dialog.ActionDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrolin.framework.util.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressLint("InflateParams")
public class PhotoPickFragment extends BaseFragment implements View.OnClickListener {
	private ActionDialog actionDialog;
	private File captureFile;
	private boolean addButtonShown = false;
	/**
	 * Tile view for each path; the empty-string key holds the add tile, which is why the pruning
	 * in onActivityResult skips it.
	 */
	private HashMap itemViews = new HashMap();
	private LinearLayout.LayoutParams itemParams;
	private LinearLayout photoContainer;
	private HashMap thumbViews = new HashMap();

	/**
	 * Called with each list index in onResume so the add tile lands right after the last
	 * thumbnail; with maxSelect 3 and two paths it is added at index 1, with three paths never.
	 */
	private void maybeShowAddButton(int index) {
		if ((AppState.selectedPaths.size() < AppState.maxSelect)
				&& (index == -1 + AppState.selectedPaths.size()))
			addAddButton();
	}

	private void removeFromList(ArrayList list, String path) {
		for (int i = 0; i < list.size(); i++)
			if (((String) list.get(i)).equals(path)) {
				list.remove(i);
				break;
			}
	}

	/**
	 * Returns false and changes nothing when no tile exists for path; otherwise the tile view,
	 * both map entries and the list entry all go.
	 */
	private boolean removeImage(String path) {
		boolean removed = false;
		if (itemViews.containsKey(path)) {
			photoContainer.removeView((View) itemViews.get(path));
			itemViews.remove(path);
			thumbViews.remove(path);
			removeFromList(AppState.selectedPaths, path);
			removed = true;
		}
		return removed;
	}

	/**
	 * addButtonShown makes sure the add tile is added at most once until onResume clears the flag.
	 */
	private void addAddButton() {
		if (!this.addButtonShown) {
			this.addButtonShown = true;
			RelativeLayout root = (RelativeLayout) LayoutInflater.from(getActivity())
					.inflate(R.layout.photo_is_empty, null)
					.findViewById(R.id.iv_photo_add_panel);
			ImageView addButton = (ImageView) root.findViewById(R.id.iv_photo_add);
			addButton.setOnClickListener(this);
			addButton.setImageResource(R.drawable.addpic);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					AppState.scaleToScreen(230, getActivity()), AppState.scaleToScreen(230, getActivity()));
			params.gravity = Gravity.CENTER_VERTICAL;
			// Stored under the empty-string key so onResume can later find and detach it.
			this.itemViews.put("", root);
			this.photoContainer.addView(root, params);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_c_article_publish, parent, false);
		initViews(view);
		// The camera file outlives a recreation of the host while the camera app is open.
		if (savedInstanceState != null)
			captureFile = (File) savedInstanceState.getSerializable("captureFile");
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("captureFile", captureFile);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				AppState.selectedPaths.clear();
				AppState.selectedPaths.addAll(data.getStringArrayListExtra("CHOICEPICTAG"));
			} else if (requestCode == 2) {
				// Uses captureFile from the camera launch, which onCreateView restores if the
				// fragment was recreated meanwhile.
				String filePath = this.captureFile.getAbsolutePath();
				AppState.selectedPaths.add(filePath);
			}
			// Only paths no longer in the list are pruned here; tiles for newly added paths are
			// built in onResume, which runs after this. Non-OK results change nothing.
			Iterator iterator = itemViews.entrySet().iterator();
			while (iterator.hasNext()) {
				String path = (String) ((Map.Entry) iterator.next()).getKey();
				if ((!path.equals("")) && (!AppState.selectedPaths.contains(path))) {
					photoContainer.removeView((View) this.itemViews.get(path));
					iterator.remove();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void initViews(View view) {
		photoContainer = (LinearLayout) view.findViewById(R.id.photo_select_container);
		actionDialog = new ActionDialog(getActivity(), this);
		// One params object shared by every thumbnail tile.
		itemParams = new LinearLayout.LayoutParams(AppState.scaleToScreen(230, getActivity()),
				AppState.scaleToScreen(230, getActivity()));
	}

	@Override
	public void onResume() {
		try {
			if (AppState.selectedPaths.isEmpty()) {
				getActivity().sendBroadcast(new Intent(AppState.NO_DATA_ACTION));
				addAddButton();
			} else {
				getActivity().sendBroadcast(new Intent(AppState.HAVE_DATA_ACTION));
				// Clears the flag and detaches the add tile so maybeShowAddButton can re-append it
				// after the thumbnails, keeping it last.
				this.addButtonShown = false;
				this.photoContainer.removeView((View) this.itemViews.get(""));
				for (int i = 0; i < AppState.selectedPaths.size(); i++) {
					String path = (String) AppState.selectedPaths.get(i);
					// Existing tiles are kept, so only paths added since the last resume get
					// inflated and loaded.
					if (!this.itemViews.containsKey(path)) {
						ThumbHolder holder = new ThumbHolder(this);
						RelativeLayout layout =  (RelativeLayout) LayoutInflater
								.from(getActivity()).inflate(R.layout.photo_item, null).findViewById(R.id.iv_photo_item);
						holder.thumb = ((ImageView) layout.findViewById(R.id.iv_thumbnail));
						holder.deleteButton = ((ImageView) layout.findViewById(R.id.iv_photo_delete));
						holder.deleteButton.setOnClickListener(this);
						// The tag carries the path that onClick reads to know which tile to
						// delete.
						holder.deleteButton.setTag(path);
						ImageLoader.getInstance().displayImage("file://" + path, holder.thumb, ChildApp.cachedOptions);
						this.itemViews.put(path, layout);
						this.thumbViews.put(path, holder.thumb);
						this.photoContainer.addView(layout, this.itemParams);
					}
					maybeShowAddButton(i);
				}
			}
			super.onResume();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		case R.id.iv_photo_delete:
			String path = (String) v.getTag();
			removeImage(path);
			if (AppState.selectedPaths.isEmpty())
				getActivity().sendBroadcast(new Intent(AppState.NO_DATA_ACTION));
			// The add tile is absent only at the limit, so it is restored when a delete drops the
			// size from maxSelect to one below; with maxSelect 3, going from 3 to 2 adds it.
			if (AppState.selectedPaths.size() == -1 + AppState.maxSelect)
				addAddButton();
			break;
		case R.id.iv_photo_add:
			if (AppState.selectedPaths.size()!=AppState.maxSelect) {
				actionDialog.show();
			}else{
				Toast.makeText(getActivity(), "只能上传三张图片", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.tvGallery:
			Intent intent = new Intent(getActivity(), CustomAlbumActivity.class);
			intent.putStringArrayListExtra("CHOICEPICTAG", AppState.selectedPaths);
			startActivityForResult(intent, 1);
			actionDialog.dismiss();
			break;
		case R.id.tvCamera:
			AppState.photoDir.mkdirs();
			// A fresh file per capture; the camera app writes into it through the "output" extra,
			// and its path is read back for request code 2.
			this.captureFile = new File(AppState.photoDir, AppState.createImageFileName());
			Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE", null);
			captureIntent.putExtra("output", Uri.fromFile(this.captureFile));
			startActivityForResult(captureIntent, 2);
			actionDialog.dismiss();
			break;
		case R.id.tvCancel:
			Log.i("test", "cancle");
			actionDialog.dismiss();
			break;
		}
	}
}
