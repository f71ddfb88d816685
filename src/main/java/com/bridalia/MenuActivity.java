/*
 * Menu screen on common.WebPageActivity that loads menu.html and exposes a MenuWebBridge as
 * MenuInterface. configure loads an interstitial only when the base class reports ads enabled, and
 * showInterstitialAd calls b() only when the ad exists and a() is true. After the base onCreate,
 * initAds runs; each resume calls two page functions before the base resume.
 */
package com.bridalia;

import android.os.Bundle;
import android.webkit.WebView;

public class MenuActivity extends common.WebPageActivity {
	
	/**
	 * Runs after base onCreate: random source, launch count, then the scheduled self-ad check with
	 * argument 4.
	 */
	private void initAds() {
		new common.RandomSource(this).init();
		new common.ContactLoader(this).load();
		// The trigger is built with this activity and the number 4, then asked to decide whether
		// to show.
		lorlador.ScheduledAdTrigger adTrigger = new lorlador.ScheduledAdTrigger(this, 4);
		adTrigger.maybeShow();
	}

	@Override
	public void configure() {
        adUnitId = "YOUR_MENU_BANNER_AD_UNIT_ID";
		backgroundColor = constants.ThemeColors.BACKGROUND_COLOR;
		secondaryColor = constants.ThemeColors.ACCENT_COLOR;
		startUrl = "file:///android_asset/menu.html";
		layoutResId = R.layout.activity_menu;
		linearLayoutId = R.id.linearLayout;
		webViewId = R.id.webview;
		progressBarId = R.id.progressBarAdmob;
		
		if(super.isAdsEnabled()){
			loadInterstitialAd();
		}
		
	}

	@Override
	public void setupWebView(WebView webView) {
		webView.addJavascriptInterface(new MenuWebBridge(this), "MenuInterface");

		super.setupWebView(webView);		
	}
	
	/**
	 * Null when ads are disabled, so showInterstitialAd then does nothing.
	 */
	com.google.android.gms.ads.g interstitialAd;
	
	public void loadInterstitialAd(){
		interstitialAd = new com.google.android.gms.ads.g(this);
    	interstitialAd.a("YOUR_MENU_INTERSTITIAL_AD_UNIT_ID");
        com.google.android.gms.ads.b_2 adRequest = new com.google.android.gms.ads.d_2()
        .b(com.google.android.gms.ads.b_2.a)
        .b("YOUR_TEST_DEVICE_ID")
        .a();
        interstitialAd.a(adRequest);
    	interstitialAd.a(new MenuAdListener(this));
	}
	
	public void showInterstitialAd(){
		if(interstitialAd != null){
			if (interstitialAd.a())
				interstitialAd.b();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        initAds();
	}

	protected void onResume() {
		// Runs on every resume, including the first, before super.onResume.
		webView.loadUrl("javascript:setContactPicture()");
		webView.loadUrl("javascript:setUiText()");	
		super.onResume();
	}
}
