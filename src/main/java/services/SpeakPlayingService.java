/*
 * Plays one audio file, named by a uri extra in the start intent, with a MediaPlayer. The player
 * is stopped and released when the service is destroyed.
 */
package services;

import app.storage.AppKeys;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

public class SpeakPlayingService extends Service {
	
    private MediaPlayer mediaPlayer = null;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onDestroy() {
		if (mediaPlayer != null) {
      		mediaPlayer.stop();
      		mediaPlayer.release();
    	}	
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Bundle bundle = intent.getExtras();
		// create prepares the player and returns null when the uri cannot be played, so start is
		// guarded.
		mediaPlayer   = MediaPlayer.create(this, Uri.parse(bundle.getString(AppKeys.SPEAK_URI_KEY)));
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
		return Service.START_NOT_STICKY;
	}
}
