/*
 * When started, this service plays an alert that matches the ringer mode: a ringtone in normal
 * mode, a looping vibration in vibrate mode and nothing in silent mode. The ringtone comes from
 * the intent's uri extra, or the system default when that extra is absent. Sound and vibration
 * both stop when the service is destroyed.
 */
package services;

import app.storage.AppKeys;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;

public class RingtonePlayingService extends Service {
	
    private Ringtone ringtone = null;
    private Vibrator vibrator = null;
	
	private void stopRingtone() {
		if (ringtone != null) {
      		ringtone.stop();
    	}
	}
	
	private void playRingtone(String uri) {
		if (uri != null) {
    		ringtone = RingtoneManager.getRingtone(this, Uri.parse(uri));
		} else {
			ringtone = RingtoneManager.getRingtone(this, Settings.System.DEFAULT_RINGTONE_URI);
		}
		// Null when the uri can't be resolved, e.g. a deleted sound file; nothing plays then.
		if (ringtone != null) {
			ringtone.play();
		}
	}
    
    private void startVibration() {
        // The first value is the off time, so the pattern waits 200 ms, vibrates 400 ms and pauses
        // 600 ms. Repeat index 0 loops it until cancel.
        long[] pattern = { 200, 400, 600 };
        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, 0);
    }
    
    private void stopVibration() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
    
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onDestroy() {
		// Either alert may have been started, so both are stopped; each stop method skips a null
		// reference.
		stopRingtone();
        stopVibration();	
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        String uri = null;
		// Without the extra, uri stays null and playRingtone falls back to the default ringtone.
		if (intent.hasExtra(AppKeys.RINGTONE_URI_KEY)) {
			Bundle bundle = intent.getExtras();
            uri = bundle.getString(AppKeys.RINGTONE_URI_KEY);
        }
		switch (audioManager.getRingerMode()) {
			case AudioManager.RINGER_MODE_SILENT :
				break;
			case AudioManager.RINGER_MODE_VIBRATE :
				startVibration();
				break;
			case AudioManager.RINGER_MODE_NORMAL :
				playRingtone(uri);
				break;
			// Any other mode value is handled like normal mode.
			default :
				playRingtone(uri);
				break;
		}
		return Service.START_NOT_STICKY;
	}
}
