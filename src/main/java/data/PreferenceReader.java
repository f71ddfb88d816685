package data;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's shared preferences under a name; null when nothing was stored.
 */
public class PreferenceReader {

	public static String read(Context context, String name) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(name, null);
	}

	public static void write(Context context, String value, String name) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(name, value).commit();
	}
}
