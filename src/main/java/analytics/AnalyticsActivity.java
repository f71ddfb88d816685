/*
 * Base activity that, on creation, takes two trackers from the application object, stores them in
 * static fields shared by every subclass and passes one built object to each tracker. The
 * application is cast to AnalyticsApp, so running under any other Application class throws a
 * ClassCastException.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.a.c_2;
import com.google.android.gms.a.i;
import com.google.android.gms.a.l;

public class AnalyticsActivity extends Activity {
	
	public static c_2 analytics;
	public static l appTracker;
	public static l globalTracker;
	
	private void initAppTracker(){
		appTracker = ((AnalyticsApp)getApplication()).getTracker(TrackerType.APP_TRACKER);
	}
	
	private void sendAppScreenView(){	
		appTracker.a(new i().a(1, null).a());
	}

	private void initGlobalTracker(){
		globalTracker = ((AnalyticsApp)getApplication()).getTracker(TrackerType.GLOBAL_TRACKER);
	}
	
	private void sendGlobalScreenView(){	
		globalTracker.a(new i().a(1, null).a());
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		analytics = c_2.a(this);
		analytics.b(1800);
		// Both trackers must be fetched before the send calls, which use the static fields
		// directly.
		initAppTracker();
		initGlobalTracker();
		sendAppScreenView();
		sendGlobalScreenView();
	}
	
}
