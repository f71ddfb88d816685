/*
 * Application that creates one tracker per TrackerType on first request and caches it, so every
 * activity asking for the same type gets the same object. getTracker is synchronized, so two
 * threads asking for a new type at once still create only one tracker.
 */
package analytics;

import android.app.Application;

import com.bridalia.R;
import com.google.android.gms.a.c_2;
import com.google.android.gms.a.l;

import java.util.HashMap;

public class AnalyticsApp extends Application {

  HashMap<TrackerType, l> trackers;

  public AnalyticsApp() {
    super();
    trackers = new HashMap<TrackerType, l>();
  }

  synchronized l getTracker(TrackerType trackerId) {
    if (!trackers.containsKey(trackerId)) {
      c_2 analytics = c_2.a(this);
      l tracker = null;
      
      if(trackerId == TrackerType.APP_TRACKER){
    	  tracker = analytics.a(R.xml.app_tracker);
      }else if(trackerId == TrackerType.GLOBAL_TRACKER){
    	  tracker = analytics.a(R.xml.global_tracker);
      }else{
    	  tracker = analytics.a(R.xml.ecommerce_tracker);
      }
      
      trackers.put(trackerId, tracker);
    }
    return trackers.get(trackerId);
  }
  
}
