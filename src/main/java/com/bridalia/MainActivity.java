/*
 * Full-screen activity that wakes the device, shows over the lock screen and loads the bundled
 * index page in a WebView wired to a MainJsBridge named JSInterface and to its own chrome and view
 * clients. When an active network is reported it also loads an interstitial, and
 * showInterstitialAd either calls its b() or opens the menu screen. Resuming runs a
 * RingtonePlayRunnable, pausing stops the ringtone service, and destroying also releases the wake
 * lock and re-enables the keyguard taken in onCreate.
 */
package com.bridalia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.Locale;

public class MainActivity extends analytics.AnalyticsActivity {

	/**
	 * Loaded whether or not a network is available.
	 */
	private String startUrl = "file:///android_asset/index.html";
	private String backgroundColor = "#000000";
	private WebView webView;
	public boolean isActive = false;
	/**
	 * Alias for this activity, used by openMenuActivity to reach the package name and application
	 * context.
	 */
	public Activity activity = this;
	/**
	 * Stays null unless loadInterstitialAd ran, which onCreate does only when a network is
	 * reported.
	 */
	com.google.android.gms.ads.g interstitialAd;
	private KeyguardManager.KeyguardLock keyguardLock;
	private PowerManager.WakeLock wakeLock;

	/**
	 * Dismisses the keyguard and acquires a wake lock so the screen comes up over the lock screen;
	 * any failure is silently ignored. onDestroy releases both.
	 */
	private void acquireWakeLock() {

		try {

			keyguardLock = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE))
					.newKeyguardLock("MyKeyguardLock");

			keyguardLock.disableKeyguard();

			// full wake lock that wakes the device and stays on briefly after release
			PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
					| PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
					"MyWakeLock");

			wakeLock.acquire();
			
		} catch (Exception e) {
			
		}

	}

	private void postResumeTask() {
		// Called from onResume on the UI thread, so runOnUiThread runs the runnable at once,
		// before super.onResume.
		runOnUiThread(new RingtonePlayRunnable(this));
	}

	final void openMenuActivity() {
		Intent i = new Intent(".MenuActivity");
		i.setComponent(new ComponentName(activity.getPackageName(),
				MenuActivity.class.getName()));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.getApplicationContext().startActivity(i);
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// True whenever an active network info object exists, whatever its connected state.
		return activeNetworkInfo != null;
	}

	@SuppressLint("InlinedApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void hideSystemUi() {
		// Below KitKat nothing is changed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// immersive fullscreen with hidden navigation bar
			View v = getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE);
		} 
	}

	public void stopRingtoneService() {
		// Stopping a service that isn't running has no effect, so this is safe to call from both
		// onPause and onDestroy.
		stopService(new Intent(this,
				services.RingtonePlayingService.class));
	}

	public void loadInterstitialAd() {
		// Each call replaces the previous interstitial object.
		interstitialAd = new com.google.android.gms.ads.g(this);
    	interstitialAd.a("YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID");
        com.google.android.gms.ads.b_2 adRequest = new com.google.android.gms.ads.d_2()
        .b(com.google.android.gms.ads.b_2.a)
        .b("YOUR_TEST_DEVICE_ID")
        .a();
        interstitialAd.a(adRequest);
    	interstitialAd.a(new MainAdListener(this));
	}

	public void showInterstitialAd() {
		// With no ad object, or when a() returns false, the menu opens directly; otherwise b() is
		// called and the menu is not opened here.
		if(interstitialAd != null){
			if(interstitialAd.a())
				interstitialAd.b();
			else
				openMenuActivity();
		}else
			openMenuActivity();
	}
	
	public void destroyWebView(){
		// Nulling the field makes a second call do nothing.
		if (webView != null) {
			webView.removeAllViews();
			webView.clearHistory();
			webView.clearCache(true);
			webView.loadUrl("about:blank");
			webView = null;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
	
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			
			// These window flags turn the screen on and show it over the keyguard, alongside the
			// keyguard lock taken in acquireWakeLock.
			int flags = android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
					| android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					| android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
	
			getWindow().addFlags(flags);
			
			CookieManager.getInstance().setAcceptCookie(true);
			
			webView = (WebView) findViewById(R.id.webview);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setDatabaseEnabled(true);
			// Puts WebView databases under this app's files directory.
			webView.getSettings().setDatabasePath(
					getFilesDir().getPath() + "/data/" + getPackageName()
							+ "/databases/");
	
			MainJsBridge jsBridge = new MainJsBridge(this);
			// Registered before loadUrl, since an added interface becomes visible to scripts on
			// the next page load.
			webView.addJavascriptInterface(jsBridge, "JSInterface");
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebChromeClient(new MainChromeClient(this));
			webView.setBackgroundColor(Color.parseColor(backgroundColor));
			webView.setWebViewClient(new MainWebViewClient(this));
	
			// Both branches load the same page; only the ad load depends on the network check.
			if (isNetworkAvailable()) {
				webView.loadUrl(startUrl);
				loadInterstitialAd();
			} else {
				webView.loadUrl(startUrl);
			}
	
			acquireWakeLock();
			hideSystemUi();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			// With page history, back calls the page's hidePopMsg function instead of navigating
			// back or closing.
			webView.loadUrl("javascript:hidePopMsg()");
		} else {
			super.onBackPressed();
		}
	}
	
	public void finish() {
		// The WebView is cleared before the activity finishes.
		destroyWebView();
		super.finish();
	}

	@Override
	public void onDestroy() {
		stopRingtoneService();
		// The wake lock is released only if still held, since a failed acquireWakeLock leaves it
		// null.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		if (keyguardLock != null) {
			keyguardLock.reenableKeyguard();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		stopRingtoneService();
		super.onPause();
	}

	@Override
	protected void onResume() {
		postResumeTask();
		super.onResume();
	}

	public String getDeviceLanguage() {
		// The ISO language code of the default locale, for example "en".
		return Locale.getDefault().getLanguage();
	}
}
