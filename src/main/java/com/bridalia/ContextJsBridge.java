package com.bridalia;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.util.Locale;

import util.DeviceMetrics;
import util.ResourceStrings;

/**
 * Context-based bridge. The size getters cast the context to Activity, so only activity contexts
 * work there.
 */
public class ContextJsBridge {

	// Этот класс определяет связь между Java и js,
	// который мы можем использовать в webView:

	public Context context;

	ContextJsBridge(Context c) {
		context = c;
	}

	@JavascriptInterface
	public int getDeviceHeightInDp() {
		return DeviceMetrics.getHeightInDp((Activity) context);
	}

	/**
	 * Language code of the default locale, such as "ru" or "en", without a country.
	 */
	@JavascriptInterface
	public String getDeviceLanguage() {
		// Получаем язык устройства:
		return Locale.getDefault().getLanguage();
	}

	@JavascriptInterface
	public int getDeviceWidthInDp() {
		return DeviceMetrics.getWidthInDp((Activity) context);
	}

	@JavascriptInterface
	public String getPackageName() {
		return context.getPackageName();
	}

	@JavascriptInterface
	public String getTextFromStrings(String stringId) {
		// Получаем строку из ресурсов:
		return ResourceStrings.resolveString(this.context, stringId);
	}

	@JavascriptInterface
	public void showToast(String message) {
		// Всплывающее сообщение:
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
