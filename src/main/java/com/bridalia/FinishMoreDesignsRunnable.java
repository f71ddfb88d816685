/*
 * Finishes the bridge's MoreDesignsActivity; MoreDesignsJsBridge.finishActivity posts it to the UI
 * thread.
 */
package com.bridalia;

class FinishMoreDesignsRunnable implements Runnable {
	final MoreDesignsJsBridge bridge;

	FinishMoreDesignsRunnable(MoreDesignsJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		bridge.activity.finish();
	}
}
