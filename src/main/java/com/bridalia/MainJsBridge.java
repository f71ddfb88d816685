package com.bridalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.util.Locale;

import app.imaging.ImageEncoder;
import io.FileStorage;
import app.storage.StorageFiles;

/**
 * Script bridge for the main call screen. Calls arrive off the UI thread, so UI work is posted
 * with runOnUiThread.
 */
public class MainJsBridge {

	// Этот класс определяет связь между Java и js,
	// который мы можем использовать в webView:

	MainActivity activity;

	public MainJsBridge(MainActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void closeAcivity() {
		activity.runOnUiThread(new CloseActivityRunnable(this));
	}

	@JavascriptInterface
	public String encodeToString(String imagePath) {
		// Получаем изображение в виде строки:
		return ImageEncoder.toDataUri(imagePath);
	}

	@JavascriptInterface
	public String getDataFromFile() {
		// Чтение из файла:
		FileStorage fs = new FileStorage(activity, StorageFiles.JSON_FILE);
		return fs.read();
	}

	@JavascriptInterface
	public String getDeviceLanguage() {
		// Получаем язык устройства:
		return activity.getDeviceLanguage();
	}

	/**
	 * Reads the path saved by GalleryJsBridge.saveImagePath and returns it encoded by
	 * ImageEncoder.
	 */
	@JavascriptInterface
	public String getImage() {
		// Вызываем выбранное изображение из сохранённого в памяти:
		FileStorage fs = new FileStorage(activity, StorageFiles.IMAGE_PATH_FILE);
		// Получаем значение из файла, перневдём значение с помощью ImageEncoder.
		// Вернём в js коллбэк со значениями.
		return encodeToString(fs.read());
	}

	/**
	 * With nothing saved yet, this returns "{}", so script gets an empty object on first run.
	 */
	@JavascriptInterface
	public String getJson() {
		// Возвращаем сохранённые характеристики expando box в экземпляре MainActivity:
		SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
		return prefs.getString("html", "{}");
	}

	/**
	 * Any language containing "en" triggers the SIM check. The last available locale whose country
	 * matches wins, and an empty SIM country keeps the device language.
	 */
	@JavascriptInterface
	public String getSimLanguage() {
		// Если язык устройства английский, берём язык по стране SIM-карты:
		String phoneLanguage = Locale.getDefault().getLanguage();
		if (phoneLanguage.toLowerCase().contains("en")) {
			TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			String countrycode = tm.getSimCountryIso().toUpperCase();
			if (countrycode.length() != 0) {
				for (Locale locale : Locale.getAvailableLocales()) {
					if (locale.getCountry().contains(countrycode)) {
						phoneLanguage = locale.getLanguage();
					}
				}
			}
		}
		return phoneLanguage;
	}

	/**
	 * The SIM country comes first. Without one, the country of the configured locale is used,
	 * which may itself be empty.
	 */
	@JavascriptInterface
	public String myLocalValue() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String countrycode = tm.getSimCountryIso().toUpperCase();
		if (countrycode.length() != 0) {
			return countrycode;
		}
		Configuration configuration = activity.getResources().getConfiguration();
		countrycode = configuration.locale.getCountry();
		return countrycode;
	}

	@JavascriptInterface
	public void playSpeakSoundService() {
		activity.runOnUiThread(new PlaySpeakRunnable(this));
	}

	@JavascriptInterface
	public void saveDataInFile(String savedValues) {
		// Сохранение в файл:
		FileStorage fs = new FileStorage(activity, StorageFiles.JSON_FILE);
		fs.write(savedValues);
	}

	/**
	 * Newlines are stored as backslash-n, so getJson returns the value as a single line.
	 */
	@JavascriptInterface
	public void setJson(String data) {
		// Сохраняем значение в текущем экземпляре mainActivity:
		SharedPreferences sharedPref = activity
				.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("html", data.replace("\n", "\\n"));
		// commit() writes synchronously and returns whether it succeeded; that result is not used
		// here.
		editor.commit();
	}

	@JavascriptInterface
	public void showInterstitial() {
		activity.runOnUiThread(new ShowInterstitialRunnable(this));
	}

	@JavascriptInterface
	public void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Stops the ringtone service, which also stops its vibration.
	 */
	@JavascriptInterface
	public void stopDefaultRingtone() {
		activity.stopRingtoneService();
	}

	@JavascriptInterface
	public void stopSpeakSoundService() {
		// Остановка службы, которая воспроизводит голос:
		activity.runOnUiThread(new StopSpeakRunnable(this));
	}

	@JavascriptInterface
	public void vibrate() {
		// Вибрация:
		Vibrator vibrator = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);
		// A single 400 ms pulse; the app needs the VIBRATE permission for it.
		vibrator.vibrate(400);
	}
}
