/*
 * Screen for choosing the voice clip, whose add button goes to a VoicePickListener and remove
 * button to a VoiceActionListener. resetVoice writes an empty string to the speak URI file, the
 * same file RecordVoice writes after a recording. A result with request code 1 and RESULT_OK
 * stores the returned URI there and closes the screen.
 */
package com.bridalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import app.storage.StorageFiles;

public class SelectVoiceActivity extends
		analytics.AnalyticsActivity {

	public Context context = this;

	final void resetVoice() {	
		io.FileStorage speakStorage = new io.FileStorage(context, StorageFiles.SPEAK_URI_FILE);
		// Unlike resetRingtone, no message is shown.
		speakStorage.write("");
	}

	private void saveVoiceUri(Uri uri) {
		io.FileStorage speakStorage = new io.FileStorage(this, StorageFiles.SPEAK_URI_FILE);
		// Overwrites any path a recording stored earlier.
		speakStorage.write(uri.toString());
	}
	
	/**
	 * Ends the screen through the context field, which is this activity.
	 */
	final void closeActivity(){
		((Activity) context).finish();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only request 1 with RESULT_OK stores the picked URI and closes the screen.
		if(requestCode == 1 && resultCode == RESULT_OK){
			Uri uri = intent.getData();		
			saveVoiceUri(uri);
			// The screen closes only on a stored pick; cancelling leaves it open.
			super.finish();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_voice);
		
		Button addSpeakButton = (Button) findViewById(R.id.addSpeakButton);
		addSpeakButton.setOnClickListener(new VoicePickListener(this));
		
    	Button removeSpeakButton = (Button) findViewById(R.id.removeSpeakButton);
    	removeSpeakButton.setOnClickListener(new VoiceActionListener(this));
	}
}
