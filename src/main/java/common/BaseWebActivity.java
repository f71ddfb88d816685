package common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.Locale;

/**
 * A screen that shows one WebView page. Subclasses fill the fields in configure() and add their
 * bridge in setupWebView before calling super.
 */
public abstract class BaseWebActivity extends analytics.AnalyticsActivity {

	public Activity activity = this;
	public WebView webView;
	protected String backgroundColor;
	protected String startUrl;
	protected int layoutResId;
	protected int linearLayoutId;
	protected int webViewId;

	public abstract void configure();

	public void setupWebView(WebView webView) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setBackgroundColor(Color.parseColor(backgroundColor));
	}

	public String getDeviceLanguage() {
		return Locale.getDefault().getLanguage();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configure();
		setContentView(layoutResId);
		webView = (WebView) findViewById(webViewId);
		setupWebView(webView);
		webView.loadUrl(startUrl);
	}
}
