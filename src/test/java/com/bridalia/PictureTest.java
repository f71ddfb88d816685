/*
 * Checks the picture screen opened by the menu's pickImage: picking and cropping a picture,
 * cancelling, removing, and choosing a gallery character. It also checks that the stored image
 * path then reaches the call screen's and the menu's getImage. External storage is mounted before
 * each test because the temporary crop file lives in its root. Media store rows are inserted
 * through the content resolver, as the picker returns them.
 */
package com.bridalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import app.storage.StorageFiles;

public class PictureTest extends AppTest {

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private BrowsePictureActivity openFromMenu() {
		// Offline so the menu loads no ads. pickImage must start BrowsePictureActivity, which is
		// then started with that same intent.
		offline();
		((MenuWebBridge) bridge(start(MenuActivity.class), "MenuInterface")).pickImage();
		Intent intent = nextActivity();
		assertEquals(BrowsePictureActivity.class.getName(), intent.getComponent().getClassName());
		return start(intent, BrowsePictureActivity.class);
	}

	/** A picture in the device's media store, as the picker returns it. */
	private static Uri mediaImage(Activity activity) {
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DISPLAY_NAME, "bride.jpg");
		return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
	}

	@Test
	public void pickedPictureIsStoredAndShownOnTheCallScreen() {
		BrowsePictureActivity browse = openFromMenu();
		// The load button starts a chooser for a result. Its EXTRA_INTENT is an ACTION_PICK whose
		// output extra points at temp_caller_picture.jpg in the external storage root.
		browse.findViewById(R.id.loadPictureButton).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(browse).getNextStartedActivityForResult();
		Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_PICK, picker.getAction());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp_caller_picture.jpg")),
				picker.getParcelableExtra("output"));

		// A result with crop=true stores the temp file path rather than the picked media path and
		// finishes the screen. The call screen's getImage then encodes that file.
		Intent cropped = new Intent().setData(mediaImage(browse)).putExtra("crop", "true");
		shadowOf(browse).receiveResult(pick.intent, Activity.RESULT_OK, cropped);
		String path = Environment.getExternalStorageDirectory() + "/temp_caller_picture.jpg";
		assertEquals(path, stored(StorageFiles.IMAGE_PATH_FILE));
		assertTrue(browse.isFinishing());
		assertTrue(((MainJsBridge) bridge(start(MainActivity.class), "JSInterface")).getImage().startsWith("data:image/jpeg"));
	}

	@Test
	public void cancelKeepsThePathAndAnUncroppedPickStoresTheMediaPath() {
		store(StorageFiles.IMAGE_PATH_FILE, "/old.jpg");
		BrowsePictureActivity browse = openFromMenu();
		// Unmounting storage only around the click makes the picker start without an output extra.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		browse.findViewById(R.id.loadPictureButton).performClick();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent picker = shadowOf(browse).getNextStartedActivityForResult().intent;
		assertNull(((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra("output"));
		// A cancelled result leaves the old stored path in place and the screen open.
		shadowOf(browse).receiveResult(picker, Activity.RESULT_CANCELED, null);
		assertEquals("/old.jpg", stored(StorageFiles.IMAGE_PATH_FILE));
		assertFalse(browse.isFinishing());

		// Without a crop extra, the picked row's own file path under Pictures is stored.
		Uri picked = mediaImage(browse);
		shadowOf(browse).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
		assertTrue(stored(StorageFiles.IMAGE_PATH_FILE).matches("/.*/Pictures/bride.*\\.jpg"));
		assertTrue(browse.isFinishing());
	}

	@Test
	public void removeDeletesTheTempPictureClearsThePathAndCloses() {
		// createTempPictureFile is static, so the temp file can exist before the screen starts.
		// Remove deletes it, stores an empty path and finishes.
		File temp = BrowsePictureActivity.createTempPictureFile();
		store(StorageFiles.IMAGE_PATH_FILE, temp.getPath());
		BrowsePictureActivity browse = openFromMenu();
		browse.findViewById(R.id.removePictureButton).performClick();
		assertFalse(temp.exists());
		assertEquals("", stored(StorageFiles.IMAGE_PATH_FILE));
		assertTrue(browse.isFinishing());
	}

	@Test
	public void chooseCharacterOpensTheGalleryWhichSavesTheChoice() {
		BrowsePictureActivity browse = openFromMenu();
		// Choosing a character finishes the picture screen and starts GalleryActivity.
		browse.findViewById(R.id.chooseCharacterButton).performClick();
		assertTrue(browse.isFinishing());
		Intent intent = nextActivity();
		assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());

		GalleryActivity gallery = start(intent, GalleryActivity.class);
		assertEquals("file:///android_asset/gallery.html", page(gallery));
		GalleryJsBridge bridge = bridge(gallery, "GalleryInterface");
		// The saved asset URL is returned unchanged by both the call screen's and the menu's
		// getImage.
		bridge.saveImagePath("file:///android_asset/gallery/groom.png");
		bridge.saveGalleryItemTypeFromStorage("groom");
		assertEquals("groom", bridge.getGalleryItemTypeFromStorage());
		bridge.saveDataInFile("{\"character\":\"groom\"}");
		assertEquals("{\"character\":\"groom\"}", bridge.getDataFromFile());
		assertEquals("Choose character", bridge.getTextFromStrings("choose_character"));
		assertEquals("get it", bridge.getTextFromStrings("get_it"));
		assertEquals("file:///android_asset/gallery/groom.png",
				((MainJsBridge) bridge(start(MainActivity.class), "JSInterface")).getImage());
		assertEquals("file:///android_asset/gallery/groom.png",
				((MenuWebBridge) bridge(start(MenuActivity.class), "MenuInterface")).getImage());

		// The gallery's backPressed starts the menu and finishes the gallery.
		bridge.backPressed();
		assertEquals(MenuActivity.class.getName(), nextActivity().getComponent().getClassName());
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void galleryCloses() {
		GalleryActivity gallery = start(GalleryActivity.class);
		((GalleryJsBridge) bridge(gallery, "GalleryInterface")).moveActivityToBackground();
		// Unlike in the menu, moveActivityToBackground finishes the gallery.
		assertTrue(gallery.isFinishing());
	}
}
