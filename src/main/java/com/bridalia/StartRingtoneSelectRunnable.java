/*
 * Opens SelectRingtoneActivity from the menu activity; MenuWebBridge.startSelectRingtoneActivity
 * posts it to the UI thread.
 */
package com.bridalia;

import android.content.Intent;

class StartRingtoneSelectRunnable implements Runnable {
	final MenuWebBridge bridge;

	StartRingtoneSelectRunnable(MenuWebBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		Intent intent = new Intent(bridge.activity,
				SelectRingtoneActivity.class);
		bridge.activity.startActivity(intent);
	}
}
