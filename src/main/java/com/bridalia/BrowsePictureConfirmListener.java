package com.bridalia;

import android.view.View;

class BrowsePictureConfirmListener implements View.OnClickListener {
	final BrowsePictureActivity activity;

	BrowsePictureConfirmListener(BrowsePictureActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// Confirm only calls initGlobalTracker; the activity stays open.
		activity.initGlobalTracker();
	}
}
