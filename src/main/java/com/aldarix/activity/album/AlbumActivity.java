/*
 * Base activity for picking images: it queries the MediaStore external images table for file paths
 * and groups them by the name of their immediate parent folder. getFolders builds one FolderInfo
 * per distinct folder name, getImagesInFolder lists the paths of one folder, and
 * countImagesInFolder rescans the whole table to count one folder. Subclasses must set their
 * content view before initViews binds the top bar and title view.
 */
package com.aldarix.activity.album;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AlbumActivity extends FragmentActivity {
	/**
	 * Paths chosen by the user; stays null until a subclass fills it.
	 */
	protected ArrayList selectedPaths = null;
	protected TextView tipView;
	protected RelativeLayout topBar;
	protected Resources resources;

	protected void showTitle(String title) {
		tipView.setVisibility(View.VISIBLE);
		tipView.setText(title);
	}

	// Name of the folder that directly contains the file at the given path
	protected String getFolderName(String path) {
		// Example: "/sdcard/DCIM/Camera/a.jpg" gives folderPath "/sdcard/DCIM/Camera" and then
		// "Camera"; a path with no '/' makes lastIndexOf return -1 and substring throw.
		String folderPath = path.substring(0, path.lastIndexOf('/'));
		return folderPath.substring(1 + folderPath.lastIndexOf('/'), folderPath.length());
	}

	/**
	 * Counts rows whose parent folder name equals albumName by scanning every image row, so
	 * folders that share a name under different parents are counted together; returns -1 when the
	 * query gives no cursor.
	 */
	protected int countImagesInFolder(String albumName) {
		ContentResolver resolver = getContentResolver();
		String column = "_data";
		Cursor cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { column }, null,
                null, MediaStore.MediaColumns.DATE_ADDED + " desc");
		
		if (cursor == null)
			return -1;
		int count = 0;
		// The loop runs exactly getCount times after moveToFirst, so an empty table skips it and
		// the count stays 0.
		cursor.moveToFirst();
		int total = cursor.getCount();
		for (int index = 0; index < total; index++) {
			int k = cursor.getColumnIndex(column);
			String stringPath = cursor.getString(k);
			String folderName = getFolderName(stringPath);
			if (albumName.equals(folderName))
				++count;
			cursor.moveToNext();
		}
		cursor.close();
		return count;
	}

	/**
	 * Returns the paths in that folder, most recently modified first, or null when the query gives
	 * no cursor.
	 */
	protected ArrayList getImagesInFolder(String folderName) {
		String column = "_data";
		ArrayList images = new ArrayList();
		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { column }, null,
                null, MediaStore.MediaColumns.DATE_MODIFIED + " desc");
		
		if (cursor == null)
			return null;
		cursor.moveToFirst();
		int total = cursor.getCount();
		for (int i = 0; i < total; i++) {
			String path = cursor.getString(cursor.getColumnIndex(column));
			String folder = getFolderName(path);
			if (folder.equals(folderName))
				images.add(path);
			cursor.moveToNext();
		}
		cursor.close();
		return images;
	}

	/**
	 * Only valid after setContentView, since findViewById searches the current layout.
	 */
	protected void initViews() {
		topBar = ((RelativeLayout) findViewById(2131100274));
		tipView = ((TextView) findViewById(2131100273));
	}

	protected ArrayList getFolders() {
		String column = "_data";
		ArrayList albums = new ArrayList();
		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { column }, null,
                null, MediaStore.MediaColumns.DATE_ADDED+ " desc");
		
		if (cursor == null)
			return null;
		cursor.moveToFirst();
		int total = cursor.getCount();
		for (int i = 0; i < total; i++) {
			String path = cursor.getString(cursor.getColumnIndex(column));
			String folder = getFolderName(path);
			// Linear search over the folders found so far; the first row seen for each name
			// creates its entry.
			boolean found = false;
			Iterator iterator = albums.iterator();
			while (iterator.hasNext()) {
				if (((FolderInfo) iterator.next()).name.equals(folder)) {
					found = true;
					break;
				}
			}
			if (!found) {
				FolderInfo album = new FolderInfo();
				album.name = getFolderName(path);
				// The cover is the first path met for this folder, which with DATE_ADDED
				// descending is its most recently added image; countLabel reads like "(12)", or
				// "(-1)" if the count query fails.
				album.countLabel = ("(" + countImagesInFolder(album.name) + ")");
				album.cover = path;
				albums.add(album);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return albums;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_NO_TITLE removes the window title bar; it must be requested before any content view is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		resources = getResources();
	}
}
