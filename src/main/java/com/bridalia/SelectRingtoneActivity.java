/*
 * Screen for choosing a ringtone, whose two buttons go to a RingtonePickListener and a
 * RingtoneActionListener. A result with request code 1 and RESULT_OK stores the returned URI in
 * the ringtone URI file, shows a toast with the title read from its metadata and closes the
 * screen. resetRingtone writes an empty string to the same file and shows a default success
 * message.
 */
package com.bridalia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import common.ToastUtil;
import app.storage.StorageFiles;

public class SelectRingtoneActivity extends
		analytics.AnalyticsActivity {

	public Context context = this;

	final void resetRingtone() {	
		io.FileStorage ringtoneStorage = new io.FileStorage(context, StorageFiles.RINGTONE_URI_FILE);
		ringtoneStorage.write("");
		String successText = getResources().getString(R.string.ringtone_was_successfully_set);
		String defaultStr = getResources().getString(R.string.default_str);
		// Builds the message as default text, a space, the success text and a period.
		ToastUtil.show(context, defaultStr + " " + successText + ".");
	}

	private void saveRingtoneUri(Uri uri) {
		io.FileStorage ringtoneStorage = new io.FileStorage(this, StorageFiles.RINGTONE_URI_FILE);
		ringtoneStorage.write(uri.toString());
		// The toast comes after the write, so a failed title lookup doesn't stop the URI from
		// being stored.
		showRingtoneName(uri);
	}
	
	/**
	 * Ends the screen through the context field, which is this activity.
	 */
	final void closeActivity(){
		((Activity) context).finish();
	}

	@SuppressLint("NewApi")
	private void showRingtoneName(Uri uri) {
		String title = "";

		try {
			MediaMetadataRetriever mmr = new MediaMetadataRetriever();

			mmr.setDataSource(context, uri);

			// A file without a title tag gives null here, which the concatenation below shows as
			// the text null.
			title = mmr
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
			mmr.release();
		} catch (Exception e) {
			// the title stays empty when the metadata cannot be read
		} finally {
			// In finally, so the toast appears whether or not the metadata could be read.
			String successText = getResources().getString(R.string.ringtone_was_successfully_set);
			ToastUtil.show(context, "'" + title + "' " + successText + ".");
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 1 is the pick request code; other results keep the stored URI.
		if(requestCode == 1 && resultCode == RESULT_OK){
			Uri uri = intent.getData();
			saveRingtoneUri(uri);
			// Closes only after a successful pick has been stored.
			super.finish();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_ringtone);
		
		Button addSpeakButton = (Button) findViewById(R.id.addSpeakButton);
		addSpeakButton.setOnClickListener(new RingtonePickListener(this));
		
    	Button removeSpeakButton = (Button) findViewById(R.id.removeSpeakButton);
    	removeSpeakButton.setOnClickListener(new RingtoneActionListener(this));
	}
}
