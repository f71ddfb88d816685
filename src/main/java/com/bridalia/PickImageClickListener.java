/*
 * Click listener that forwards every click to the owning BrowsePictureActivity's pickImage.
 */
package com.bridalia;

import android.view.View;

class PickImageClickListener implements View.OnClickListener {
	final BrowsePictureActivity activity;

	PickImageClickListener(BrowsePictureActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.pickImage();
	}
}
