/*
 * Screen with a record button and a play button for a single 3GP voice file whose path is built
 * when the activity object is constructed. Recording and playback exclude each other by disabling
 * the other button while active. Stopping a recording stores the file path in the speak URI file
 * through io.FileStorage. Pausing releases any recorder or player without saving.
 */
package com.bridalia;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.IOException;

import app.storage.StorageFiles;

public class RecordVoice extends Activity {
	/**
	 * Static, so every new instance overwrites the path shared with older ones.
	 */
	private static String outputPath = null;
	private RecordButton recordButton = null;
	private MediaRecorder recorder = null;
	private PlayButton playButton = null;
	private MediaPlayer player = null;

	public RecordVoice() {
		setOutputPath();
	}
	
	/**
	 * With a millisecond count of 1000 and a fakecall2 folder that exists or can be made, the path
	 * is <external>/fakecall2/fakecall_1000_recordvoice.3gp; if mkdir fails the file goes straight
	 * under the external storage root.
	 */
	private void setOutputPath(){
		outputPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		File fDirectory = new File(Environment.getExternalStorageDirectory()+"/fakecall2");
		
		String fileSuffix = "fakecall_" + System.currentTimeMillis() + "_recordvoice.3gp";
		   
		if(!fDirectory.exists()){
			if(fDirectory.mkdir()) {
				outputPath = outputPath + "/" + "fakecall2" + "/" + fileSuffix;
			}else{
				outputPath = outputPath + "/" + fileSuffix;
			}
		}else{
			outputPath = outputPath + "/" + "fakecall2" + "/" + fileSuffix;
		}
	}

	private void saveAsSpeakUri(Uri uri) {
		io.FileStorage speakStorage = new io.FileStorage(this, StorageFiles.SPEAK_URI_FILE);
		// The path has no scheme, so the stored string is the plain file path.
		speakStorage.write(uri.toString());
	}

	final void toggleRecording(boolean shouldStart) {
		if (shouldStart) {
			startRecording();
		} else {
			stopRecording();
		}
	}

	private void startRecording() {
		// Play stays disabled until stopRecording, so the file isn't read while being written.
		disablePlayButton();
		
		recorder = new MediaRecorder();
		// MediaRecorder needs the source, then the output format, before the file and encoder are
		// set and prepare is called.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setOutputFile(outputPath);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

		try {
			recorder.prepare();
		} catch (IOException e) {
			Log.e("AudioRecordTest", "prepare() failed");
			// An unprepared recorder can't start; the next stop finds none and saves nothing.
			recorder.release();
			recorder = null;
			return;
		}

		recorder.start();
		showStopIcon();
	}

	final void togglePlayback(boolean shouldStart) {
		if (shouldStart) {
			startPlayback();
		} else {
			stopPlayback();
		}
	}

	private void stopRecording() {
		// The path is stored as the speak URI only here, so a recording released in onPause, or
		// one that failed to prepare, is never saved.
		if (recorder != null) {
			recorder.stop();
			recorder.release();
			recorder = null;
			
			saveAsSpeakUri(Uri.parse(outputPath));
		}
		
		// Runs even when there was no recorder, so the buttons always return to the idle state.
		enablePlayButton();
		showRecordIcon();
	}

	private void showRecordIcon() {
		recordButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record,
				0, 0, 0);
	}

	private void showStopIcon() {
		recordButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stop_recording, 0, 0, 0);
	}

	private void startPlayback() {
		// Record stays disabled until stopPlayback or a failed prepare re-enables it.
		disableRecordButton();

		player = new MediaPlayer();

		try {
			// Plays whatever outputPath holds now, the latest path built by any instance.
			player.setDataSource(outputPath);
			player.prepare();
			player.start();
		} catch (IOException e) {
			Log.e("AudioRecordTest", "prepare() failed");
			player.release();
			player = null;
			enableRecordButton();
		}
	}

	private void stopPlayback() {
		// Releases without stop(), so playback ends at once; onPause may have released it already.
		if (player != null) {
			player.release();
			player = null;
		}
		enableRecordButton();
	}

	private void disablePlayButton() {
		playButton.setEnabled(false);
	}

	private void enablePlayButton() {
		playButton.setEnabled(true);
	}

	private void disableRecordButton() {
		recordButton.setEnabled(false);
	}

	private void enableRecordButton() {
		recordButton.setEnabled(true);
	}

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.activity_record_voice);
		
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.relativeMain);
		
		LinearLayout ll = new LinearLayout(this);
		recordButton = new RecordButton(this, this);
		ll.addView(recordButton,new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0));
		showRecordIcon();
		// Five pixels between the icon and the text.
		recordButton.setCompoundDrawablePadding(5);
		
		
		playButton = new PlayButton(this, this);
		ll.addView(playButton,new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0));
		
                
        rl.addView(ll);
		
		// Play starts disabled because nothing has been recorded in this screen yet.
		disablePlayButton();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Button states and icons are not reset here.
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}

		if (player != null) {
			player.release();
			player = null;
		}
	}
}
