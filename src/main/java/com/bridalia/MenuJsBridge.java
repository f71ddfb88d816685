package com.bridalia;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * Base bridge for the menu page. MarketJsBridge and MenuWebBridge extend it and use this activity
 * field.
 */
public class MenuJsBridge {
	
	// Этот класс определяет связь между Java и js,
	// который мы можем использовать в webView:
	
	public MenuActivity activity;
	
	MenuJsBridge(MenuActivity act) {
		activity = act;
	}

	@JavascriptInterface
	public String getPackageName() {
		// Получаем имя пакета:
		return activity.getPackageName();
	}
		
	@JavascriptInterface
	public void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

}
