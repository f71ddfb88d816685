/*
 * Exposes the more-designs screen to JavaScript: json.txt reads and writes, resource strings,
 * toasts, store links and closing the screen. Finishing is posted to the UI thread through
 * FinishMoreDesignsRunnable, and every other call runs on the calling thread.
 */
package com.bridalia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import io.FileStorage;
import util.ResourceStrings;

public class MoreDesignsJsBridge {
	
	// Этот класс определяет связь между Java и js,
	// который мы можем использовать в webView:

	MoreDesignsActivity activity;

	MoreDesignsJsBridge(MoreDesignsActivity act) {
		activity = act;

	}

	@JavascriptInterface
	public void finishActivity() {
		// Завершаем активность:
		activity.runOnUiThread(new FinishMoreDesignsRunnable(this));
	}

	@JavascriptInterface
	public String getDataFromFile() {
		// Чтение из файла:
		FileStorage fs = new FileStorage(activity, "json.txt");
		// Uses the same file name as MenuWebBridge and ScheduleJsBridge, so these screens read and
		// write one file name.
		return fs.read();
	}

	@JavascriptInterface
	public String getDeviceLanguage() {
		// Получаем язык устройства:
		return activity.getDeviceLanguage();
	}

	@JavascriptInterface
	public String getTextFromStrings(String stringId) {
		// Получаем строку из ресурсов:
		return ResourceStrings.resolveString(this.activity, stringId);
	}

	/**
	 * Builds the package id by adding the app part to the company prefix; for example, "com.x."
	 * plus "app" gives "com.x.app".
	 */
	@JavascriptInterface
	public void goToMarket(String companyPackageName, String appPackageName) {
		if (appPackageName != "") {
			companyPackageName += appPackageName;
		}
		// The market scheme comes first; the catch falls back to the web store page for the same
		// id.
		Uri uri = Uri.parse("market://details?id=" + companyPackageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ companyPackageName)));
		}
	}

	@JavascriptInterface
	public void saveDataInFile(String savedValues) {
		// Сохранение в файл:
		FileStorage fs = new FileStorage(activity, "json.txt");
		fs.write(savedValues);
	}


	@JavascriptInterface
	public void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

}
