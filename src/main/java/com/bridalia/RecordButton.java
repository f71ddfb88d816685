package com.bridalia;

import android.content.Context;
import android.view.View;
import android.widget.Button;

// Создаём кнопку, при нажатии котоыой включается или останавливается запись звука:

class RecordButton extends Button {
	final RecordVoice voice;
	/**
	 * True means the next tap starts recording; RecordClickListener inverts it after every tap.
	 */
	boolean shouldStartRecording = true;
	View.OnClickListener clickListener = new RecordClickListener(this);

	public RecordButton(RecordVoice voice, Context context) {
		super(context);
		this.voice = voice;
		setText(R.string.start_recording);
		setOnClickListener(clickListener);
	}
}
