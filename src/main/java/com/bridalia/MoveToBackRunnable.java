/*
 * Sends the menu activity's whole task to the background without finishing it.
 */
package com.bridalia;

class MoveToBackRunnable implements Runnable {
	final MenuWebBridge bridge;

	MoveToBackRunnable(MenuWebBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		bridge.activity.moveTaskToBack(true);
	}
}
