/*
 * Album picker screen: a folder list fills from getFolders, and clicking a folder shows an image
 * grid whose toggles report through onItemToggled into selectedPaths. The starting selection comes
 * in, and the final one goes out, under the "CHOICEPICTAG" extra. Back and the top bar first close
 * an open grid, and only then finish with the selection.
 */
package com.aldarix.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.aldarix.R;
import com.aldarix.adapter.AlbumAdapter;
import com.aldarix.adapter.ImageSelectAdapter;
import com.calrolin.framework.util.AppState;

import java.util.ArrayList;

public class CustomAlbumActivity extends AlbumActivity implements View.OnClickListener,
		ImageToggleListener {
	private Button confirmButton;
	private ListView folderList;
	/**
	 * Package-private so FolderClickListener can show the grid and load its adapter.
	 */
	GridView imageGrid;
	private AlbumAdapter folderAdapter = null;
	ImageSelectAdapter imageAdapter = null;
	AdapterView.OnItemClickListener folderClickListener = new FolderClickListener(this);
	private boolean canSelectMore = true;

	private void initFolderList() {
		folderList = ((ListView) findViewById(2131100148));
		folderAdapter = new AlbumAdapter(this);
		folderList.setOnItemClickListener(folderClickListener);
		folderList.setAdapter(folderAdapter);
		folderAdapter.setAlbums(getFolders());
	}

	private void initImageGrid() {
		imageGrid = ((GridView) findViewById(2131100149));
		imageAdapter = new ImageSelectAdapter(this);
		imageAdapter.setCallback(this);
		imageGrid.setAdapter(imageAdapter);
	}

	private void backToFolders() {
		if (imageGrid.getVisibility() == View.VISIBLE) {
			imageGrid.setVisibility(View.GONE);
			imageAdapter.releaseImages();
		} else {
			finishWithSelection();
		}
	}

	/**
	 * Every exit returns RESULT_OK with the current selection, including the back button.
	 */
	private void finishWithSelection() {
		folderAdapter.releaseImages();
		Intent resultIntent = new Intent();
		resultIntent.putStringArrayListExtra("CHOICEPICTAG", selectedPaths);
		setResult(RESULT_OK, resultIntent);
		finish();
	}

	@Override
	public void onItemToggled(String path, ToggleButton toggle, boolean checked) {
		// Worked case with maxSelect 3 and three paths chosen: checking a fourth unchecks it, sets
		// canSelectMore false and shows the warning; the branch below then removes a path that is
		// not in the list, so nothing changes. Unchecking any chosen path drops the size to 2 and
		// re-enables selection.
		if ((selectedPaths.size() >= AppState.maxSelect) && toggle.isChecked()) {
			toggle.setChecked(false);
			canSelectMore = false;
			String tip = resources.getString(R.string.maximum_warn);
			Toast.makeText(this, String.format(tip, AppState.maxSelect), Toast.LENGTH_LONG)
					.show();
		}

		if (checked && canSelectMore) {
			selectedPaths.add(path);
		} else {
			selectedPaths.remove(path);
			if (selectedPaths.size() < AppState.maxSelect)
				canSelectMore = true;
		}
	}

	/**
	 * Called from onCreate after initViews; a missing extra starts an empty selection, and folders
	 * are loaded synchronously here through getFolders.
	 */
	protected void initData() {
		selectedPaths = getIntent().getStringArrayListExtra("CHOICEPICTAG");
		if (selectedPaths == null)
			selectedPaths = new ArrayList();
		confirmButton = ((Button) findViewById(2131100147));
		confirmButton.setOnClickListener(this);
		initFolderList();
		initImageGrid();
	}

	@Override
	public void onBackPressed() {
		backToFolders();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		case R.id.toplayout_back:
			backToFolders();
			break;
		case R.id.complete:
			finishWithSelection();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_select);
		initViews();
		topBar.setOnClickListener(this);
		showTitle("相册");
		initData();
	}

	@Override
	protected void onDestroy() {
		// Null checks cover a destroy that happens before initData created the adapters.
		if (this.imageAdapter != null)
			this.imageAdapter.releaseImages();
		if (this.folderAdapter != null)
			this.folderAdapter.releaseImages();
		super.onDestroy();
	}
}
