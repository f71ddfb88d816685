package com.bridalia;

class ShowInterstitialRunnable implements Runnable {
	final MainJsBridge bridge;

	ShowInterstitialRunnable(MainJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		// This only calls initGlobalTracker on the activity.
		bridge.activity.initGlobalTracker();
	}
}
