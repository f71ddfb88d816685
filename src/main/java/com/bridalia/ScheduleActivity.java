/*
 * Screen showing schedule.html with a ScheduleJsBridge exposed as ScheduleInterface. Back opens
 * the menu screen from the application context, finishes this screen inside openMenuActivity, and
 * then also runs the base back handling.
 */
package com.bridalia;

import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

public class ScheduleActivity extends common.WebPageActivity {

	private void openMenuActivity() {
		Intent i = new Intent(".MenuActivity");
		i.setComponent(new ComponentName(activity.getPackageName(),
				MenuActivity.class.getName()));
		// The application context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.getApplicationContext().startActivity(i);
		this.finish();
	}

	@Override
	public void configure() {
        adUnitId = "YOUR_SCHEDULE_AD_UNIT_ID";
		backgroundColor = "#fafafa";
		secondaryColor = "#fafafa";
		startUrl = "file:///android_asset/schedule.html";
		layoutResId = R.layout.activity_schedule;
		linearLayoutId = R.id.linearLayout;
		webViewId = R.id.webview;
		progressBarId = R.id.progressBarAdmob;
        // A fixed ad size, different from the one used on the more designs screen.
        adSize = com.google.android.gms.ads.e_2.e;
	}

	@Override
	public void setupWebView(WebView webView) {
		webView.addJavascriptInterface(new ScheduleJsBridge(this), "ScheduleInterface");

		super.setupWebView(webView);		
	}
	
	@Override
	public void onBackPressed(){
    	openMenuActivity();
    	super.onBackPressed();
	}

}
