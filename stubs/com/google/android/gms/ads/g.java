// Stand-in for the ads library's interstitial ad (not rebuilt): no ad is ever served, so it never
// reports loaded and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class g {

	private final Context context;
	private String adUnitId;
	private a_2 listener;

	public g(Context context) {
		this.context = context;
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(b_2 request) {
		// A load request that no server answers.
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public boolean a() {
		return false;
	}

	public void b() {
	}
}
