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
		// Data is loaded first so that showData has something to display.
		activity.initData();
		activity.showData();
	}
}
