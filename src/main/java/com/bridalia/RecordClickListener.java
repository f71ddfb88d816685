/*
 * On each click, passes the current shouldStartRecording to the voice, sets the label to the
 * opposite action, then inverts the flag, so clicks switch between start and stop.
 */
package com.bridalia;

import android.view.View;

class RecordClickListener implements View.OnClickListener {
	final RecordButton button;

	RecordClickListener(RecordButton button) {
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		button.voice.toggleRecording(button.shouldStartRecording);
		if (button.shouldStartRecording) {
			button.setText(R.string.stop_recording);
		} else {
			button.setText(R.string.start_recording);
		}
		button.shouldStartRecording = !button.shouldStartRecording;
	}
}
