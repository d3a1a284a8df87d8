/*
 * Tests the album picker CustomAlbumActivity and the photo strip PhotoPickFragment, using image
 * files written to the cache directory and registered with FakeMediaStore. The first test lists
 * the folders, opens one and selects images until the maximum of 3 is reached. It then expects the
 * chosen paths back in the CHOICEPICTAG result extra. The second test raises AppState.maxSelect to
 * 4, seeds AppState.selectedPaths and hosts the fragment in a bare FragmentActivity. It checks the
 * add tile, the gallery and camera choices and deleting a tile, and restores the static state in
 * finally.
 */
package com.aldarix.activity.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aldarix.R;
import com.aldarix.ScreenDriver;
import com.calrolin.framework.util.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

	/**
	 * Writes a real 8x8 RGB PNG with javax.imageio after creating the parent folders, so the path
	 * names a file that can be decoded; the folder part of the path becomes the album folder.
	 */
	static File png(String path) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), path);
		file.getParentFile().mkdirs();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	@Test
	public void foldersThenImagesAreListedAndTheSelectionStopsAtTheMaximum() throws Exception {
		File[] camera = { png("Camera/1.png"), png("Camera/2.png"), png("Camera/3.png"), png("Camera/4.png") };
		// Four files under Camera and one under Screenshots give two folders, and Camera comes
		// first with a count of 4.
		FakeMediaStore.install(camera[0], camera[1], camera[2], camera[3], png("Screenshots/1.png"));
		CustomAlbumActivity album = ScreenDriver.launch(CustomAlbumActivity.class);
		ListView folders = (ListView) ScreenDriver.view(album, "album_list");
		assertEquals(2, folders.getAdapter().getCount());
		View first = folders.getAdapter().getView(0, null, folders);
		assertEquals("Camera", ((TextView) first.findViewById(R.id.name)).getText().toString());
		assertEquals("(4)", ((TextView) first.findViewById(R.id.count)).getText().toString());

		// Clicking a folder shows the image grid filled with that folder's images.
		folders.performItemClick(first, 0, 0);
		assertEquals(View.VISIBLE, album.imageGrid.getVisibility());
		assertEquals(4, album.imageAdapter.getCount());
		for (int i = 0; i < 4; i++) {
			View cell = album.imageAdapter.getView(i, null, album.imageGrid);
			// Each cell is built fresh and its check panel clicked. The fourth click is refused,
			// so only i = 0, 1 and 2 end up checked, and the refusal is the latest toast.
			cell.findViewById(R.id.check_panel).performClick();
			assertEquals(i < 3, ((ToggleButton) cell.findViewById(R.id.check)).isChecked());
		}
		assertEquals("最多只能选择3张图片", ShadowToast.getTextOfLatestToast());

		// toplayout_back only closes the grid and keeps the activity open; complete then finishes
		// it with RESULT_OK.
		ScreenDriver.click(album, "toplayout_back");
		assertEquals(View.GONE, album.imageGrid.getVisibility());
		assertFalse(album.isFinishing());
		ScreenDriver.click(album, "complete");
		assertTrue(album.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
		// The result holds the first three Camera paths in the order they were checked.
		assertEquals(Arrays.asList(camera[0].getPath(), camera[1].getPath(), camera[2].getPath()),
				shadowOf(album).getResultIntent().getStringArrayListExtra("CHOICEPICTAG"));
	}

	@Test
	public void theStripOffersTheAddTileUpToTheMaximumAndDeletesATile() throws Exception {
		FakeMediaStore.install();
		// AppState's fields are static and outlive this test, so the old maximum is saved here and
		// restored in finally.
		int max = AppState.maxSelect;
		AppState.maxSelect = 4;
		try {
			AppState.selectedPaths.clear();
			AppState.selectedPaths.addAll(Arrays.asList(png("a.png").getPath(), png("b.png").getPath(), png("c.png").getPath()));
			ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
			FragmentActivity host = controller.get();
			host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhotoPickFragment()).commit();
			host.getSupportFragmentManager().executePendingTransactions();
			ScreenDriver.waitFor(() -> host.findViewById(R.id.iv_photo_add) != null);
			android.view.ViewGroup tiles = host.findViewById(R.id.photo_select_container);
			// The three selected photos plus the add tile give four children, since 3 is below the
			// maximum of 4.
			assertEquals(4, tiles.getChildCount());

			host.findViewById(R.id.iv_photo_add).performClick();
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
			Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
			// The gallery picker receives the three paths that are already selected, under
			// CHOICEPICTAG.
			assertEquals(3, picker.getStringArrayListExtra("CHOICEPICTAG").size());

			tiles.getChildAt(0).findViewById(R.id.iv_photo_delete).performClick();
			assertEquals(2, AppState.selectedPaths.size());
			// Deleting the first tile removes both its path and its view, leaving 2 paths and 2
			// tiles plus the add tile.
			assertEquals(3, tiles.getChildCount());

			// the camera's file outlives a recreation of the host while the camera app is open
			host.findViewById(R.id.iv_photo_add).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera).performClick();
			// The output Uri given to the camera intent is kept so it can be compared after
			// recreation.
			Uri shot = shadowOf(host).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			controller.recreate();
			// The result goes straight to the new host's fragment with request code 2 and no data
			// intent, so the path has to come from state kept across the recreation.
			controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content).onActivityResult(2, Activity.RESULT_OK, null);
			// The new photo is stored at index 2, after the two remaining paths.
			assertEquals(shot.getPath(), AppState.selectedPaths.get(2));
		} finally {
			AppState.maxSelect = max;
			AppState.selectedPaths.clear();
		}
	}
}
