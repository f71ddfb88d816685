/*
 * Finishes the bridge's MainActivity; MainJsBridge.closeAcivity posts it to the UI thread.
 */
package com.bridalia;

class CloseActivityRunnable implements Runnable {
	final MainJsBridge bridge;

	CloseActivityRunnable(MainJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		bridge.activity.finish();
	}
}
