/*
 * WebChromeClient that holds a MainActivity but overrides no callbacks, so the default behaviour
 * applies.
 */
package com.bridalia;

import android.webkit.WebChromeClient;

class MainChromeClient extends WebChromeClient {
	final MainActivity activity;

	MainChromeClient(MainActivity act) {
		activity = act;
	}
}
