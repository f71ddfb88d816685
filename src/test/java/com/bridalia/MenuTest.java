package com.bridalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void menuLoadsItsPageWithItsBridge() {
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).create();
		WebView webView = controller.get().findViewById(R.id.webview);
		assertEquals("file:///android_asset/menu.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(shadowOf(webView).getJavascriptInterface("MenuInterface") instanceof MenuWebBridge);
	}
}
