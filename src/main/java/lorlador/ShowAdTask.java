package lorlador;

import android.content.Intent;

/**
 * Opens the self-ad intro from the trigger's activity.
 */
class ShowAdTask implements Runnable {
	final ScheduledAdTrigger trigger;

	ShowAdTask(ScheduledAdTrigger trigger) {
		this.trigger = trigger;
	}

	@Override
	public void run() {
		trigger.activity.startActivity(new Intent(trigger.activity, IntroActivity.class));
	}
}
