package com.bridalia;

import android.webkit.WebViewClient;

/**
 * Keeps the MainActivity it was created for, as MainChromeClient does.
 */
class MainWebViewClient extends WebViewClient {
	final MainActivity activity;

	MainWebViewClient(MainActivity act) {
		activity = act;
	}
}
