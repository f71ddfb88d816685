/*
 * Resolves the launch intent through the package manager and loads the named class by reflection.
 * It creates the activity before reading its WebView, so the printed URL is the one loaded during
 * onCreate. The remaining lifecycle steps then run to make the activity visible.
 */
package com.bridalia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does, at the launcher activity the manifest names, and prints what it
 * shows: run with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		// Android returns null here when the package has no launcher activity, and the next line
		// would then fail.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws if the launch target is not an Activity.
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).create();
		WebView webView = controller.get().findViewById(R.id.webview);
		String page = shadowOf(webView).getLastLoadedUrl();
		controller.start().postCreate(null).resume().visible();
		System.out.println("Started " + cls.getName());
		System.out.println("Page: " + page);
		// Prints whatever object the activity registered under the name MenuInterface.
		System.out.println("Bridge: " + shadowOf(webView).getJavascriptInterface("MenuInterface"));
	}
}
