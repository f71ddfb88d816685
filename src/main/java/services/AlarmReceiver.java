/*
 * Starts MainActivity on any received broadcast. FLAG_ACTIVITY_NEW_TASK is set because the
 * receiver's context is not an activity, and Android requires the flag in that case.
 */
package services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridalia.MainActivity;

/**
 * Receives AlarmService's alarm and opens the incoming call screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent call = new Intent(context, MainActivity.class);
		call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(call);
	}
}
