/*
 * Screen showing more_designs.html on a light fixed background, set up through base class fields,
 * with a MoreDesignsJsBridge exposed to the page as MoreDesignsInterface.
 */
package com.bridalia;

import android.webkit.WebView;

public class MoreDesignsActivity extends common.WebPageActivity {

	@Override
	public void configure() {
        adUnitId = "YOUR_MORE_DESIGNS_AD_UNIT_ID";
		backgroundColor = "#fafafa";
		secondaryColor = "#fafafa";
		startUrl = "file:///android_asset/more_designs.html";
		layoutResId = R.layout.activity_more_designs;
		linearLayoutId = R.id.linearLayout;
		webViewId = R.id.webview;
		progressBarId = R.id.progressBarAdmob;
        // A fixed ad size, unlike the per-device size of the gallery screen.
        adSize = com.google.android.gms.ads.e_2.g;
	}

	@Override
	public void setupWebView(WebView webView) {
		webView.addJavascriptInterface(new MoreDesignsJsBridge(this), "MoreDesignsInterface");
		super.setupWebView(webView);
	}

}
