/*
 * Toggles playback through the button's activity, then flips the label and the shouldStartPlayback
 * flag, so clicks switch between play and stop.
 */
package com.bridalia;

import android.view.View;

class PlayToggleListener implements View.OnClickListener {
	final PlayButton button;

	PlayToggleListener(PlayButton button) {
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		button.activity.togglePlayback(button.shouldStartPlayback);
		if (button.shouldStartPlayback) {
			button.setText(R.string.stop);
		} else {
			button.setText(R.string.play);
		}
		button.shouldStartPlayback = !button.shouldStartPlayback;
	}
}
