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
		// Data is loaded first so that showData has something to display.
		activity.initData();
		activity.showData();
	}
}
