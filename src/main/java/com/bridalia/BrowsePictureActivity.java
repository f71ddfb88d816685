/*
 * Screen that lets the user pick and crop a picture, or remove it, and records the result in the
 * image path file. pickImage opens a chooser whose crop output targets temp_caller_picture.jpg in
 * external storage, and onActivityResult then writes either that temp path or the gallery path to
 * storage and closes the screen. removePicture deletes the temp file, writes an empty path and
 * finishes. onCreate wires the three buttons to listener classes that hold this activity.
 */
package com.bridalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;

import java.io.File;
import java.io.IOException;

import app.storage.StorageFiles;

public class BrowsePictureActivity extends
		analytics.AnalyticsActivity {

	/**
	 * The activity itself, cast back to Activity when removePicture finishes the screen.
	 */
	public Context context = this;
	private String picturePath;

	final void openGallery() {
		Intent intent = new Intent();
		intent.setClass(context, GalleryActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	final void removePicture(){
		// Must name the same file that createTempPictureFile creates and onActivityResult stores.
		String imgPath = Environment.getExternalStorageDirectory() + "/temp_caller_picture.jpg";
		
		File file = new File(imgPath);

		// A failed or missing delete is ignored, and the stored path is still cleared below.
		try {
			file.delete();
		} catch (Exception e) {}
		
		clearPicturePath();
		
		((Activity) context).finish();
	}
	
	private void clearPicturePath(){
		io.FileStorage imgPathStorage = new io.FileStorage(context, StorageFiles.IMAGE_PATH_FILE);
    	imgPathStorage.write("");
	}

	final void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");

		// Asks the picker for a square crop written as JPEG to the temp file URI.
		intent.putExtra("crop", "true");

		intent.putExtra(MediaStore.EXTRA_OUTPUT, getOutputUri());
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		

		// Request code 1 is the only case onActivityResult handles.
		startActivityForResult(Intent.createChooser(intent, ""), 1);
	}

	private boolean isStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * Each pick creates the temp file if it doesn't exist yet.
	 */
	private static Uri getOutputUri() {
		File file = createTempPictureFile();
		// Without mounted storage there is no temp file, so the picker gets no output uri.
		return file == null ? null : Uri.fromFile(file);
	}
	
	public String getPathFromUri(Uri contentUri) {
		String path = null;

		if (contentUri != null) {
			String[] proj = { MediaStore.Images.Media.DATA };
			// Reads the DATA column from the media provider; a null cursor falls back to the path
			// part of the URI.
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);

			if (cursor != null) {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();

				path = cursor.getString(column_index);
			} else {
				path = contentUri.getPath();
			}
		}

		return path;
	}

	/**
	 * Returns null when storage is not mounted; a failed createNewFile is ignored and the File
	 * object is still returned.
	 */
	public static File createTempPictureFile() {
		File file = null;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			file = new File(Environment.getExternalStorageDirectory(),
					"temp_caller_picture.jpg");

			try {
				file.createNewFile();
			} catch (IOException e) {}
		}

		return file;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any result other than RESULT_OK leaves the stored path unchanged.
		if (resultCode == RESULT_OK) {
			// Without mounted storage the path stays as the bare file name at the root.
			String imgPathTemp = "/temp_caller_picture.jpg";

			if (isStorageMounted()) {
				imgPathTemp = Environment.getExternalStorageDirectory()
						+ "/temp_caller_picture.jpg";
			}

			switch (requestCode) {

			case 1:
				picturePath = getPathFromUri(intent.getData());
				
				// a cropped picture is written to the temp file
				if(intent.getExtras() != null){
					picturePath = imgPathTemp;
				}
				
				// The stored path is what other screens read from IMAGE_PATH_FILE.
				io.FileStorage imgPathStorage = new io.FileStorage(this, StorageFiles.IMAGE_PATH_FILE);
		        imgPathStorage.write(picturePath);

				// Closes the screen only after a successful pick has been stored.
				super.finish();

				break;
			}

		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse_picture);
		
		Button loadPictureButton = (Button) findViewById(R.id.loadPictureButton);
		loadPictureButton.setOnClickListener(new PickImageClickListener(this));
		
		Button removePictureButton = (Button) findViewById(R.id.removePictureButton);
		removePictureButton.setOnClickListener(new BrowsePictureConfirmListener(this));
		
		Button chooseCharacterButton = (Button) findViewById(R.id.chooseCharacterButton);
		chooseCharacterButton.setOnClickListener(new BrowsePictureCancelListener(this));
	}
}
