package com.aldarix.activity.album;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for the photo tests: the images it lists (column _data), and the file
 * scan that Android runs on a camera intent's file:// output.
 */
public class FakeMediaStore extends ContentProvider {

	/**
	 * Static so a test can fill it before Robolectric creates the provider. install clears it
	 * first.
	 */
	public static final List<String> images = new ArrayList<String>();

	/** Registers the store with these image files. */
	public static void install(File... files) {
		images.clear();
		for (File f : files) {
			images.add(f.getPath());
		}
		// Registered under MediaStore.AUTHORITY, so resolver queries on any media URI land here.
		Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		// The URI, projection, selection and sort are all ignored. Every query returns all images
		// in install order, in the _data column only.
		MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
		for (String path : images) {
			cursor.addRow(new Object[] { path });
		}
		return cursor;
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
