/*
 * When a() is called, clears MenuActivity's interstitialAd; unlike the main listener, it leaves
 * the activity open.
 */
package com.bridalia;

class MenuAdListener extends com.google.android.gms.ads.a_2 {
	final MenuActivity activity;

	MenuAdListener(MenuActivity act) {
		this.activity = act;
	}

	@Override
	public void a() {
		// Сбрасываем межстраничное объявление:
		this.activity.interstitialAd = null;
	}
}
