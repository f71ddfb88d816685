/*
 * Reads the stored launch count through PreferenceReader, adds one and writes it back as a decimal
 * string. With nothing stored it starts from 1, so repeated calls store 2, 3 and so on.
 */
package common;

import android.app.Activity;

import app.storage.StorageFiles;
import data.PreferenceReader;

/**
 * Counts the starts of the app; the first start stores 1.
 */
public class ContactLoader {

	final Activity activity;

	public ContactLoader(Activity activity) {
		this.activity = activity;
	}

	public void load() {
		int launchCount = 1;
		String count = PreferenceReader.read(activity, StorageFiles.APP_LAUNCH_COUNT_FILE);
		if (count != null) {
			launchCount = Integer.parseInt(count) + 1;
		}
		PreferenceReader.write(activity, "" + launchCount, StorageFiles.APP_LAUNCH_COUNT_FILE);
	}
}
