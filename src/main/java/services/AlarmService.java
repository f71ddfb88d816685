/*
 * On each start, this service sets a one-shot wakeup alarm that broadcasts to AlarmReceiver after
 * the number of seconds given in the start intent. It cancels that alarm when the service is
 * destroyed, and the system does not restart it if it is killed.
 */
package services;

import app.storage.AppKeys;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

public class AlarmService extends Service {

	private Service service            = this;
	private PendingIntent alarmIntent  = null;
	private AlarmManager alarmManager  = null;
	
	/**
	 * Before any start the manager is null, so there is nothing to cancel.
	 */
	private void cancelAlarm() {
		if (alarmManager != null) {
			alarmManager.cancel(alarmIntent);
		}
	}
	
	private void scheduleAlarm(int seconds) {
		Intent alarmIntentTemp = new Intent(service, AlarmReceiver.class);
		// The same request code and intent give the same PendingIntent, so a new start replaces
		// the earlier alarm instead of adding one.
		alarmIntent            = PendingIntent.getBroadcast(service, 0, alarmIntentTemp, 0);
		alarmManager           = (AlarmManager)service.getSystemService(Context.ALARM_SERVICE);
		// The elapsed-time clock keeps counting during sleep and wakes the device. For example, 30
		// seconds is scheduled 30000 ms from now.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+seconds*1000, alarmIntent);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onDestroy() {
		cancelAlarm();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Bundle bundle = intent.getExtras();
		// A missing key reads as 0, so the alarm fires at once.
		int seconds   = bundle.getInt(AppKeys.SECONDS_KEY);
		scheduleAlarm(seconds);
		return Service.START_NOT_STICKY;
	}
}
