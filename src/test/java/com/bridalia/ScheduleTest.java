/*
 * Drives call scheduling through the JavaScript bridges of the menu and schedule screens under
 * Robolectric. It checks the intents each bridge fires, the alarm the alarm service sets and what
 * happens when that alarm fires. The first test follows one chain in order: an immediate call, a
 * delayed call whose service intent is fed into a built AlarmService, firing its alarm, then
 * stopping the schedule. The other two check the schedule page's own bridge and its back key.
 */
package com.bridalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import services.AlarmService;

public class ScheduleTest extends AppTest {

	@Test
	public void callNowOpensCallScreenAndLaterSetsAnAlarmThatRingsIt() {
		offline();
		MenuWebBridge menu = bridge(start(MenuActivity.class), "MenuInterface");
		menu.startMainActivity(0);
		Intent call = nextActivity();
		assertEquals(MainActivity.class.getName(), call.getComponent().getClassName());
		assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// Scheduling first stops any running AlarmService, then queues a new start whose intent
		// carries the delay, here 30 seconds, as the "seconds" extra.
		menu.schedulingBackgroundTask(30);
		assertEquals(AlarmService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		Intent service = nextService();
		assertEquals(30, service.getIntExtra("seconds", 0));

		// Running onStartCommand with flags 0 and start id 1 makes the service read the 30-second
		// extra and register its alarm with the shadow alarm manager.
		ServiceController<AlarmService> alarm = Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm scheduled = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, scheduled.getType());
		// 30 seconds becomes 30000 ms after the current elapsed time; the 1000 ms tolerance
		// absorbs time spent between scheduling and this check.
		assertEquals(SystemClock.elapsedRealtime() + 30000, scheduled.getTriggerAtMs(), 1000);

		alarms.fireAlarm(scheduled);
		// The main looper must be idled so that the fired alarm's delivery, and the activity start
		// it causes, run before the next intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());

		menu.shutdownSchedule();
		assertEquals(AlarmService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		// Stopping a service does not destroy it here, so the test destroys it itself; the null
		// check then requires destruction to cancel the pending alarm.
		alarm.destroy();
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void schedulePageSchedulesCancelsAndCloses() {
		ScheduleActivity schedule = start(ScheduleActivity.class);
		assertEquals("file:///android_asset/schedule.html", page(schedule));
		ScheduleJsBridge bridge = bridge(schedule, "ScheduleInterface");

		// On this bridge the mapping runs the other way from the menu bridge: startMainActivity
		// with 10 queues the alarm service, and schedulingBackgroundTask with 0 opens the call
		// screen.
		bridge.startMainActivity(10);
		assertEquals(10, nextService().getIntExtra("seconds", 0));
		bridge.schedulingBackgroundTask(0);
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
		bridge.shutdownSchedule();
		assertEquals(AlarmService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());

		bridge.saveDataInFile("{\"seconds\":10}");
		// Saving and reading back must round-trip the JSON text unchanged.
		assertEquals("{\"seconds\":10}", bridge.getDataFromFile());
		bridge.showToast("Call in 10 s");
		assertEquals("Call in 10 s", ShadowToast.getTextOfLatestToast());
		assertEquals(java.util.Locale.getDefault().getLanguage(), bridge.getDeviceLanguage());

		// Moving to the background finishes the activity rather than only hiding it.
		bridge.moveActivityToBackground();
		assertTrue(schedule.isFinishing());
	}

	@Test
	public void scheduleBackOpensMenu() {
		ScheduleActivity schedule = start(ScheduleActivity.class);
		schedule.onBackPressed();
		assertEquals(MenuActivity.class.getName(), nextActivity().getComponent().getClassName());
		assertTrue(schedule.isFinishing());
	}
}
