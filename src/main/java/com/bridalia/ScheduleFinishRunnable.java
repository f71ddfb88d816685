/*
 * Finishes the ScheduleActivity; ScheduleJsBridge.moveActivityToBackground posts it to the UI
 * thread.
 */
package com.bridalia;

class ScheduleFinishRunnable implements Runnable {
	final ScheduleJsBridge bridge;

	ScheduleFinishRunnable(ScheduleJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		bridge.activity.finish();
	}
}
