/*
 * When the device is online, appends a banner to the configured layout after the page is set up,
 * passing it the subclass's adUnitId and adSize, then hides the progress bar. Offline, the bar
 * stays visible and no banner is added.
 */
package common;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.e_2;

import util.ConnectivityChecker;

/**
 * A WebView screen with a banner ad below its page, shown only when online.
 */
public abstract class WebPageActivity extends BaseWebActivity {

	protected String adUnitId;
	protected e_2 adSize = e_2.e;
	protected int progressBarId;
	protected String secondaryColor;

	public boolean isAdsEnabled() {
		return ConnectivityChecker.isConnected(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super runs configure() and setContentView first, so linearLayoutId and progressBarId are
		// set and their views exist before the lookups below.
		super.onCreate(savedInstanceState);
		if (isAdsEnabled()) {
			com.google.android.gms.ads.f banner = new com.google.android.gms.ads.f(this);
			banner.a(adUnitId);
			banner.a(adSize);
			((LinearLayout) findViewById(linearLayoutId)).addView(banner);
			banner.a(new com.google.android.gms.ads.d_2().a());
			findViewById(progressBarId).setVisibility(View.GONE);
		}
	}
}
