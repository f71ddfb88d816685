/*
 * Runs GalleryActivity's back handling; GalleryJsBridge.backPressed posts it to the UI thread.
 */
package com.bridalia;

class GalleryBackRunnable implements Runnable {
	final GalleryJsBridge bridge;

	GalleryBackRunnable(GalleryJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		((GalleryActivity) bridge.context).onBackPressed();
	}
}
