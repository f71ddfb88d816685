/*
 * File names passed to io.FileStorage to keep small text values. Several screens write the same
 * file, such as the image path and the speak and ringtone URIs. The fields are public and static
 * but not final.
 */
package app.storage;

public class StorageFiles {
	
	public static String IMAGE_PATH_FILE = "imagePath.txt";
	public static String SPEAK_URI_FILE = "speakUri.txt";
	public static String RINGTONE_URI_FILE = "ringtoneUri.txt";
	public static String APP_LAUNCH_COUNT_FILE = "app_launch_count.txt";
	public static String LORLADOR_INTRO_COUNT_FILE = "lorlador_intro_count.txt";
	public static String GALLERY_FILE = "gallery.txt";
	public static String JSON_FILE = "json.txt";
	
}
