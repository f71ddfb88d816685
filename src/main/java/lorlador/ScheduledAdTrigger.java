/*
 * Decides by chance, and only when the device is online, whether to show an ad. If it decides yes,
 * it runs ShowAdTask one second later on a single background thread shared by all instances.
 */
package lorlador;

import android.app.Activity;

import util.ConnectivityChecker;
import common.RandomSource;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ScheduledAdTrigger {

	private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private int frequency = 4;
	Activity activity;

	public ScheduledAdTrigger(Activity activity, int frequency) {
		this.activity = activity;
		this.frequency = frequency;
	}

	private boolean shouldShow() {
		// Passes when the random value is a multiple of frequency: with frequency 4, a value of 8
		// passes and 6 does not. Frequency must be nonzero.
		return ConnectivityChecker.isConnected(activity) && RandomSource.nextValue() % frequency == 0;
	}

	private void scheduleShow() {
		ShowAdTask task = new ShowAdTask(this);
		executor.schedule(task, 1, TimeUnit.SECONDS);
	}

	public void maybeShow() {
		if (shouldShow()) {
			scheduleShow();
		}
	}
}
