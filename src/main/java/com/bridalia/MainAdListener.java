/*
 * Holds MainActivity; when a() is called it drops the held interstitial, finishes the activity and
 * then opens the menu.
 */
package com.bridalia;

class MainAdListener extends com.google.android.gms.ads.a_2 {
	final MainActivity activity;

	MainAdListener(MainActivity act) {
		this.activity = act;
	}

	@Override
	public void a() {
		// Сбрасываем межстраничное объявление:
		this.activity.interstitialAd = null;
		// Затем "убиваем" activity
		this.activity.finish();
		this.activity.openMenuActivity();
	}
}
