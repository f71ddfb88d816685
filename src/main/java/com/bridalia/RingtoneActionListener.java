package com.bridalia;

import android.view.View;

// слушатель, нажав на кнопку, вызывает нужные события:

class RingtoneActionListener implements View.OnClickListener {
	final SelectRingtoneActivity activity;

	RingtoneActionListener(SelectRingtoneActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// The stored choice is reset first, then the screen closes.
		activity.resetRingtone();
		activity.closeActivity();
	}
}
