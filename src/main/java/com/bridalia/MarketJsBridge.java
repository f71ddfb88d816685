/*
 * Extends the menu bridge with Play Store navigation and an installed-app check; both act through
 * the inherited MenuActivity.
 */
package com.bridalia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class MarketJsBridge extends MenuJsBridge {
	
	// Этот класс расширяет и определяет связь между Java и js,
		// который мы можем использовать в webView:
	
	MarketJsBridge(MenuActivity act) {
		super(act);
	}
	
	@JavascriptInterface
	public void goToMarket(String packageName) {
		// Tries the market scheme first; when no activity handles it, the catch opens the web
		// store page for the same package.
		Uri uri = Uri.parse("market://details?id=" + packageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
		}
	}

	@JavascriptInterface
	public boolean isAppInstalledOnDevice(String packageName) {
		// Returns true only when getPackageInfo finds the package; NameNotFoundException is turned
		// into false.
		PackageManager pm = activity.getPackageManager();
		try {
			pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

}
