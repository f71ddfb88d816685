/*
 * Web page screen showing the bundled gallery page, set up by filling fields of
 * common.WebPageActivity in configure. setupWebView exposes a GalleryJsBridge to scripts as
 * GalleryInterface and then runs the base setup. Back opens the menu screen and then runs the
 * normal back handling, which closes this screen.
 */
package com.bridalia;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import util.DeviceMetrics;

public class GalleryActivity extends common.WebPageActivity {

	@Override
	public void configure() {
        adUnitId = "YOUR_GALLERY_AD_UNIT_ID";
		backgroundColor = constants.ThemeColors.BACKGROUND_COLOR;
		secondaryColor = constants.ThemeColors.ACCENT_COLOR;
		startUrl = "file:///android_asset/gallery.html";
		layoutResId = R.layout.activity_with_admob;
		linearLayoutId = R.id.linearLayout;
		webViewId = R.id.webview;
		progressBarId = R.id.progressBarAdmob;
        // The ad size is chosen per device by DeviceMetrics, unlike the fixed sizes of other
        // screens.
        adSize = DeviceMetrics.getAdSize(this);	
	}

	@Override
	public void setupWebView(WebView webView) {
		webView.addJavascriptInterface(new GalleryJsBridge(this), "GalleryInterface");

		super.setupWebView(webView);		
	}

	public void openMenuActivity() {
		// The explicit component decides the target; starting from the application context
		// requires FLAG_ACTIVITY_NEW_TASK.
		Intent i = new Intent(".MenuActivity");
		i.setComponent(new ComponentName(activity.getPackageName(),
				MenuActivity.class.getName()));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.getApplicationContext().startActivity(i);
	}

	public void onBackPressed() {
    	openMenuActivity();
    	super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
