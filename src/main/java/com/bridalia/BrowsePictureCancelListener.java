package com.bridalia;

import android.app.Activity;
import android.view.View;

class BrowsePictureCancelListener implements View.OnClickListener {
	final BrowsePictureActivity activity;

	BrowsePictureCancelListener(BrowsePictureActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// The screen view is sent before finishing, while the activity is still alive. The context
		// must be an Activity.
		activity.sendAppScreenView();
		((Activity) activity.context).finish();
	}
}
