/*
 * Button for RecordVoice that is labelled with the play string and sends clicks to a
 * PlayToggleListener holding this button.
 */
package com.bridalia;

import android.content.Context;
import android.widget.Button;

class PlayButton extends Button {

	final RecordVoice activity;
	boolean shouldStartPlayback = true;
	OnClickListener clicker = new PlayToggleListener(this);

	public PlayButton(RecordVoice activity, Context ctx) {
		super(ctx);

		this.activity = activity;

		setText(R.string.play);
		setOnClickListener(clicker);
	}

}
