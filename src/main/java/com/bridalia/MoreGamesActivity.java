/*
 * Screen on common.BaseWebActivity, with no ad fields, that loads more_games.html and exposes a
 * ContextMarketJsBridge as MoreGamesInterface.
 */
package com.bridalia;

import android.webkit.WebView;

public class MoreGamesActivity extends common.BaseWebActivity {

	@Override
	public void configure() {
		backgroundColor = constants.ThemeColors.BACKGROUND_COLOR;
		startUrl = "file:///android_asset/more_games.html";
		layoutResId = R.layout.activity_webview;
		linearLayoutId = R.id.linearLayout;
		webViewId = R.id.webview;
	}

	@Override
	public void setupWebView(WebView webView) {
		webView.addJavascriptInterface(new ContextMarketJsBridge(this), "MoreGamesInterface");
		super.setupWebView(webView);
	}
	
	@Override
    protected void onResume(){
		super.onResume();
		// Runs after the base resume on every resume, asking the page to build its table.
		webView.loadUrl("javascript:createMoreGamesTable()");
	}

}
