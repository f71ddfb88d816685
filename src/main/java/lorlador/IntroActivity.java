/*
 * Shows a bundled HTML intro page in a WebView and keeps a running count of how often it has been
 * opened. The count is stored as text in a preference file, which the page can read through the
 * bridge that is registered before the base WebView setup.
 */
package lorlador;

import android.os.Bundle;
import android.webkit.WebView;

import com.bridalia.R;

import app.storage.StorageFiles;
import common.BaseWebActivity;
import data.PreferenceReader;

public class IntroActivity extends BaseWebActivity {
	
	/**
	 * Starts at 0, so an empty store gives 1 after the increment.
	 */
	private int impressionCount = 0;
	
	/**
	 * Every show adds one to what is stored: nothing stored writes 1, a stored 3 is written back as 4.
	 */
	private void recordImpression() {
		String count = PreferenceReader.read(activity, StorageFiles.LORLADOR_INTRO_COUNT_FILE);
		if (count != null) {
			impressionCount = Integer.parseInt(count);
		}
		impressionCount ++;
		PreferenceReader.write(activity, "" + impressionCount, StorageFiles.LORLADOR_INTRO_COUNT_FILE);
	}
	
	@Override
	public void configure() {
		backgroundColor = "#ffffff";
		startUrl = "file:///android_asset/lorlador_intro.html";
		layoutResId = R.layout.activity_webview;
		linearLayoutId = R.id.linearLayout;
		webViewId = R.id.webview;
	}
	
	@Override
	public void setupWebView(WebView webView) {
		webView.addJavascriptInterface(new IntroBridge(this), "IntroInterface");
		super.setupWebView(webView);
	}
	
	@Override
	public void onBackPressed() {
		// Ends the activity directly, without calling the base handler.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Counted once for each onCreate call, after the base creation has run.
		recordImpression();
	}
}
