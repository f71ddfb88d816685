// Stand-in for the ads library's banner view (not rebuilt): an empty view of the banner's size
// that no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View {

	private String adUnitId;
	private e_2 adSize;

	public f(Context context) {
		super(context);
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(e_2 adSize) {
		this.adSize = adSize;
	}

	public void a(b_2 request) {
		// A load request that no server answers.
	}
}
