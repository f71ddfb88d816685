package com.bridalia;

import android.view.View;

class BrowsePictureConfirmListener implements View.OnClickListener {
	final BrowsePictureActivity activity;

	BrowsePictureConfirmListener(BrowsePictureActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// Removes the picture, which also closes the activity.
		activity.removePicture();
	}
}
