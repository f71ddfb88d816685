/*
 * Shows MenuActivity's interstitial; MenuWebBridge.showInterstitial posts this runnable to the UI
 * thread.
 */
package com.bridalia;

class ShowMenuInterstitialRunnable implements Runnable {
	final MenuWebBridge bridge;

	ShowMenuInterstitialRunnable(MenuWebBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		// Показываем межстраничное объявление:
		bridge.activity.showInterstitialAd();
	}
}
