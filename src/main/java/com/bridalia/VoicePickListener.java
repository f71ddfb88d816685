/*
 * Opens a chooser for picking audio from external media storage, and the pick is returned to
 * SelectVoiceActivity.
 */
package com.bridalia;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

// Определяем реализацию интерфейса OnClickListener.
class VoicePickListener implements View.OnClickListener {
	final SelectVoiceActivity activity;

	VoicePickListener(SelectVoiceActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// Вызываем новую активность для выбора голоса.
		Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
		Intent chooser = Intent.createChooser(pickIntent, "");
		// The activity's onActivityResult receives request code 1 together with the picked audio's
		// data.
		activity.startActivityForResult(chooser, 1);
	}
}
