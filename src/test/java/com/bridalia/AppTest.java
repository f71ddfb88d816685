/*
 * Base for the Robolectric tests. Its helpers start activities through setup() up to resume, fetch
 * the JavaScript bridge registered on the R.id.webview WebView and the last URL it loaded, take
 * the next activity or service intent the application started, simulate having no network, and
 * read or write FileStorage files directly.
 */
package com.bridalia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.FileStorage;

/** What the job tests share: starting screens as Android does and reading what the app did. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static <T extends Activity> T start(Class<T> cls) {
		return Robolectric.buildActivity(cls).setup().get();
	}

	static <T extends Activity> T start(Intent intent, Class<T> cls) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	static <T> T bridge(Activity activity, String name) {
		// The cast is unchecked, so asking for the wrong bridge type fails with ClassCastException
		// where the caller assigns the result.
		return (T) shadowOf((WebView) activity.findViewById(R.id.webview)).getJavascriptInterface(name);
	}

	static String page(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	/**
	 * Each call removes the intent it returns from the recorded queue, and returns null when none
	 * is left. Tests call it to discard one they don't check.
	 */
	static Intent nextActivity() {
		return shadowOf(app()).getNextStartedActivity();
	}

	static Intent nextService() {
		return shadowOf(app()).getNextStartedService();
	}

	static void offline() {
		// A null active network makes ConnectivityChecker.isConnected return false.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static String stored(String file) {
		return new FileStorage(app(), file).read();
	}

	static void store(String file, String value) {
		new FileStorage(app(), file).write(value);
	}
}
