/*
 * Holds background and accent colours as public, mutable #RRGGBB strings.
 */
package constants;

public class ThemeColors {

	public static String BACKGROUND_COLOR = "#fce4ec";
	public static String ACCENT_COLOR = "#ad1457";
}
