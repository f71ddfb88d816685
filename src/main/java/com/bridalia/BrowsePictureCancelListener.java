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
		// The gallery is opened before finishing, while the activity is still alive. The context
		// must be an Activity.
		activity.openGallery();
		((Activity) activity.context).finish();
	}
}
