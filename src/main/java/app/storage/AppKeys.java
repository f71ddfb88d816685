/*
 * Key names for the speak URI, a seconds value and the ringtone URI; the fields are static but not
 * final.
 */
package app.storage;

public class AppKeys {

	public static String SPEAK_URI_KEY = "speakUri";
	public static String SECONDS_KEY = "seconds";
	public static String RINGTONE_URI_KEY = "ringtoneUri";

}
