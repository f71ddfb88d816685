/*
 * Exposes the menu screen's actions to JavaScript: saved data, the launch count, sharing and
 * rating, screen launches, ads and a countdown run by AlarmService. It builds on MarketJsBridge
 * and MenuJsBridge, and all three act on one MenuActivity. Calls that must run on the UI thread,
 * such as moving the task back, showing ads and opening ringtone selection, are posted through
 * small runnables. Other launches call startActivity directly from the calling thread.
 * schedulingBackgroundTask stops any running AlarmService before it starts a new countdown.
 */
package com.bridalia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.util.Locale;

import app.imaging.ImageEncoder;
import io.FileStorage;
import data.PreferenceReader;
import app.storage.AppKeys;
import app.storage.StorageFiles;
import services.AlarmService;

public class MenuWebBridge extends MarketJsBridge {

	// Этот класс определяет связь между Java и js,
	// который мы можем использовать в webView:

	MenuWebBridge(MenuActivity act) {
		super(act);
		this.activity = act;
	}

	/**
	 * Only schedulingBackgroundTask calls this, when the countdown is zero seconds.
	 */
	@JavascriptInterface
	private void startMainActivity() {
		// Запуск mainActivity:
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	@JavascriptInterface
	public String encodeToString(String imagePath) {
		// Получаем изображение в виде строки:
		return ImageEncoder.toDataUri(imagePath);
	}

	@JavascriptInterface
	public int getAppLaunchCounter() {
		// When no value is stored the result is 1; a stored "4" gives 4, and non-numeric text
		// makes parseInt throw.
		String data = PreferenceReader.read(activity,
				StorageFiles.APP_LAUNCH_COUNT_FILE);
		return data != null ? Integer.parseInt(data) : 1;
	}

	@JavascriptInterface
	public String getDataFromFile() {
		// Чтение из файла:
		FileStorage fs = new FileStorage(activity, "json.txt");
		// Uses the same file name that saveDataInFile writes, so it returns the values saved last.
		return fs.read();
	}

	@JavascriptInterface
	public String getDeviceLanguage() {
		// Получаем язык устройства:
		return Locale.getDefault().getLanguage();
	}

	@JavascriptInterface
	public String getImage() {
		// Вызываем выбранное изображение из сохранённого в памяти:
		FileStorage fs = new FileStorage(activity, "imagePath.txt");
		// Получаем значение из файла, перневдём значение с помощью ImageEncoder.
		// Вернём в js коллбэк со значениями.
		return encodeToString(fs.read());
	}

	@JavascriptInterface
	public String getText_select_ringtone() {
		// Получаем текст для окна выбора рингтона:
		String text = "Select ringtone";
		// The resource lookup can throw; the catch keeps the English default, so the caller still
		// gets text.
		try {
			text = activity.getResources().getString(R.string.select_ringtone);
		} catch (Exception e) {
			text = "Select ringtone";
		}
		return text;
	}

	@JavascriptInterface
	public void moveActivityToBackground() {
		// moveTaskToBack must run on the UI thread, and JavaScript calls arrive on a WebView
		// background thread, so the call is posted.
		activity.runOnUiThread(new MoveToBackRunnable(this));
	}

	@JavascriptInterface
	public void pickImage() {
		// Opens BrowsePictureActivity straight from the calling thread and sets no NEW_TASK flag.
		Intent intent = new Intent(activity, BrowsePictureActivity.class);
		activity.startActivity(intent);
	}

	@JavascriptInterface
	public void rateUs() {
		// Links to this app's own store page: the market scheme first, then the web URL if no
		// store app handles it.
		String packageName = activity.getPackageName();
		Uri uri = Uri.parse("market://details?id=" + packageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
		}
	}

	@JavascriptInterface
	public void saveDataInFile(String savedValues) {
		// Сохранение в файл:
		FileStorage fs = new FileStorage(activity, "json.txt");
		fs.write(savedValues);
	}

	/**
	 * Stopping the service first leaves at most one countdown running. Zero starts MainActivity at
	 * once; any other value, say 30, goes to AlarmService as the SECONDS_KEY extra.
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
	public void shareText() {
		// Builds this package's store link with a share referrer tag, then shares it with the app
		// name as the subject.
		String text = "https://play.google.com/store/apps/details?id="
				+ activity.getPackageName()
				+ "&referrer=utm_source%3Dshare";
		shareText(activity.getResources().getString(R.string.app_name), text);
	}

	@JavascriptInterface
	public void shareText(String subject, String text) {
		// Поделиться приложением с другими:
		Intent sendIntent = new Intent();
		// A plain-text ACTION_SEND wrapped in a chooser with an empty title, so the user picks the
		// target app.
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		sendIntent.setType("text/plain");
		activity.startActivity(Intent.createChooser(sendIntent, ""));
	}

	/**
	 * Posted to the UI thread, where ShowMenuInterstitialRunnable calls the activity's
	 * showInterstitialAd.
	 */
	@JavascriptInterface
	public void showInterstitial() {
		// Показываем межстраничное объявление:
		activity.runOnUiThread(new ShowMenuInterstitialRunnable(this));
	}

	/**
	 * Replaces the inherited short toast with a long one.
	 */
	@Override
	@JavascriptInterface
	public void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

	@JavascriptInterface
	public void shutdownSchedule() {
		// Отключение запланированной задачи.
		Intent intent = new Intent(activity, AlarmService.class);
		// Stops any running AlarmService; schedulingBackgroundTask calls this before each new
		// start.
		activity.stopService(intent);
	}

	@JavascriptInterface
	public void startMainActivity(int seconds) {
		// Запуск MainActivity через планирование задачи.
		schedulingBackgroundTask(seconds);
	}

	/**
	 * This launcher and the next two set NEW_TASK, unlike pickImage and startSelectSpeakActivity.
	 */
	@JavascriptInterface
	public void startMoreDesignsActivity() {
		// Запуск MoreDesignsActivity
		Intent intent = new Intent();
		intent.setClass(activity, MoreDesignsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	@JavascriptInterface
	public void startMoreGamesActivity() {
		// Запуск MoreGamesActivity
		Intent intent = new Intent();
		intent.setClass(activity, MoreGamesActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	@JavascriptInterface
	public void startScheduleActivity() {
		// Запуск расписания ScheduleActivity
		Intent intent = new Intent();
		intent.setClass(activity, ScheduleActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/**
	 * Unlike the voice picker below, ringtone selection is started on the UI thread through
	 * StartRingtoneSelectRunnable.
	 */
	@JavascriptInterface
	public void startSelectRingtoneActivity() {
		// Запуск SelectRingtoneActivity для выбора рингтона.
		activity.runOnUiThread(new StartRingtoneSelectRunnable(this));
	}

	@JavascriptInterface
	public void startSelectSpeakActivity() {
		// Запускаем SelectVoiceActivity для выбора голоса:
		Intent intent = new Intent(activity, SelectVoiceActivity.class);
		activity.startActivity(intent);
	}
}
