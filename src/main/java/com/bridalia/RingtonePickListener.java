package com.bridalia;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

// Определяем реализацию интерфейса. Слушатель, нажав
// на кнопку, вызывает новую активность для выбора рингтона.

class RingtonePickListener implements View.OnClickListener {
	final SelectRingtoneActivity activity;

	RingtonePickListener(SelectRingtoneActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
		Intent chooser = Intent.createChooser(pickIntent, "");
		// The picked audio comes back to SelectRingtoneActivity's result handler tagged with
		// request code 1.
		activity.startActivityForResult(chooser, 1);
	}
}
