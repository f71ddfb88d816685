/*
 * Gives the intro page's JavaScript the stored impression count, the device language, the screen
 * size in dp, string resources and a way to close the screen. The context is cast to Activity for
 * the size and close calls, so it must be an Activity, as IntroActivity passes itself.
 */
package lorlador;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.bridalia.ContextMarketJsBridge;

import app.storage.StorageFiles;
import data.PreferenceReader;
import util.DeviceMetrics;
import util.ResourceStrings;

import java.util.Locale;

public class IntroBridge extends ContextMarketJsBridge {

	IntroBridge(Context c) {
		super(c);
	}
	
	@JavascriptInterface
	public int getImpressionCounter() {
		// Only reads the count and returns 0 when nothing is stored; IntroActivity does the
		// incrementing.
		int impressionCount = 0;
		String count = PreferenceReader.read(context, StorageFiles.LORLADOR_INTRO_COUNT_FILE);
		if (count != null) {
			impressionCount = Integer.parseInt(count);
		}
		return impressionCount;
	}
	
	/**
	 * JavaScript interface calls do not arrive on the UI thread, so finishing is posted to it.
	 */
	@JavascriptInterface
	public void finishActivity() {
		((Activity)context).runOnUiThread(new FinishActivityRunnable(this));
	}
	
	@Override
	@JavascriptInterface
	public String getDeviceLanguage() {
		// Language code only, such as "en", with no region.
		return Locale.getDefault().getLanguage();
	}
	
	@Override
	@JavascriptInterface
	public int getDeviceWidthInDp() {
		return DeviceMetrics.getWidthInDp((Activity)context);
	}
	
	@Override
	@JavascriptInterface
	public int getDeviceHeightInDp() {
		return DeviceMetrics.getHeightInDp((Activity)context);
	}
	
	@Override
	@JavascriptInterface
	public String getTextFromStrings(String key) {
		return ResourceStrings.resolveString(context, key);
	}
}
