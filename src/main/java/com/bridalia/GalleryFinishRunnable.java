/*
 * Finishes the activity behind the bridge's context, which must be an Activity;
 * moveActivityToBackground posts it to the UI thread.
 */
package com.bridalia;

import android.app.Activity;

class GalleryFinishRunnable implements Runnable {
	final GalleryJsBridge bridge;

	GalleryFinishRunnable(GalleryJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		((Activity) bridge.context).finish();
	}
}
