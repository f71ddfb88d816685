package lorlador;

import android.app.Activity;

/**
 * Posted by IntroBridge.finishActivity so that finish() runs on the UI thread.
 */
class FinishActivityRunnable implements Runnable {
	final IntroBridge bridge;

	FinishActivityRunnable(IntroBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		((Activity) bridge.context).finish();
	}
}
