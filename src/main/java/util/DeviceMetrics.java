/*
 * Converts the default display's pixel size to dp by dividing by the density factor and
 * truncating. For example, 1080 px wide at density 2.625 gives 411.4, which becomes 411 dp.
 */
package util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.e_2;

public class DeviceMetrics {

	private static DisplayMetrics getMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public static int getWidthInDp(Activity activity) {
		DisplayMetrics metrics = getMetrics(activity);
		return (int) (metrics.widthPixels / metrics.density);
	}

	public static int getHeightInDp(Activity activity) {
		DisplayMetrics metrics = getMetrics(activity);
		return (int) (metrics.heightPixels / metrics.density);
	}

	/**
	 * A banner as wide as the screen, 50 dp high.
	 */
	public static e_2 getAdSize(Activity activity) {
		return new e_2(getWidthInDp(activity), 50);
	}
}
