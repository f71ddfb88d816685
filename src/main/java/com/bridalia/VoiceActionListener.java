package com.bridalia;

import android.view.View;

// Слушатель, нажав на кнопку, вызывает реализованные события.
class VoiceActionListener implements View.OnClickListener {
	final SelectVoiceActivity activity;

	VoiceActionListener(SelectVoiceActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// The stored choice is reset first, then the screen closes.
		activity.resetVoice();
		activity.closeActivity();
	}
}
