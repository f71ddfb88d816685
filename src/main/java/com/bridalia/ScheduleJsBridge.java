package com.bridalia;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import io.FileStorage;
import app.storage.AppKeys;
import services.AlarmService;

/**
 * Methods called from script in the schedule WebView. Calls arrive off the UI thread, so finishing
 * is posted with runOnUiThread.
 */
public class ScheduleJsBridge {

	// Этот класс определяет связь между Java и js,
	// который мы можем использовать в webView:

	ScheduleActivity activity;

	ScheduleJsBridge(ScheduleActivity act) {
		activity = act;
	}

	@JavascriptInterface
	private void startMainActivity() {
		// Запуск mainActivity:
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/**
	 * Same json.txt file name as MenuWebBridge and MoreDesignsJsBridge, so all three pages share
	 * one store.
	 */
	@JavascriptInterface
	public String getDataFromFile() {
		// Чтение из файла:
		FileStorage fs = new FileStorage(activity, "json.txt");
		return fs.read();
	}

	@JavascriptInterface
	public String getDeviceLanguage() {
		// Получаем язык устройства:
		return activity.getDeviceLanguage();
	}

	@JavascriptInterface
	public void moveActivityToBackground() {
		// Завершаем активность:
		activity.runOnUiThread(new ScheduleFinishRunnable(this));
	}

	@JavascriptInterface
	public void saveDataInFile(String savedValues) {
		// Сохранение в файл:
		FileStorage fs = new FileStorage(activity, "json.txt");
		fs.write(savedValues);
	}

	/**
	 * Any running AlarmService is stopped first. Exactly 0 opens MainActivity at once; any other
	 * value, negative too, goes to AlarmService.
	 */
	@JavascriptInterface
	public void schedulingBackgroundTask(int seconds) {
		// Отменяем все запланированные задачи:
		shutdownSchedule();
		// Если время отсчёта равно 0, то сразу запускаем MainActivity:
		if (seconds == 0) {
			startMainActivity();
		} else {
			// Запускаем AlarmService с временем отсчёта:
			Intent intent = new Intent(activity, AlarmService.class);
			// Определение отсчёта:
			intent.putExtra(AppKeys.SECONDS_KEY, seconds);
			activity.startService(intent);
		}
	}

	@JavascriptInterface
	public void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

	@JavascriptInterface
	public void shutdownSchedule() {
		// Отключение запланированной задачи.
		Intent intent = new Intent(activity, AlarmService.class);
		activity.stopService(intent);
	}

	/**
	 * Only an alias for schedulingBackgroundTask, so 0 still opens MainActivity immediately.
	 */
	@JavascriptInterface
	public void startMainActivity(int seconds) {
		// Запуск MainActivity через планирование задачи.
		schedulingBackgroundTask(seconds);
	}
}
