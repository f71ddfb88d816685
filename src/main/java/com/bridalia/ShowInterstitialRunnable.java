package com.bridalia;

class ShowInterstitialRunnable implements Runnable {
	final MainJsBridge bridge;

	ShowInterstitialRunnable(MainJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		// Shows the interstitial, or opens the menu when none is loaded.
		bridge.activity.showInterstitialAd();
	}
}
