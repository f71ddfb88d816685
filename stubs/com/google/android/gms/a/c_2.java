// Stand-in for the analytics library's entry point (not rebuilt): one instance per application
// that hands out trackers; nothing is sent anywhere.
package com.google.android.gms.a;

import android.content.Context;

public class c_2 {

	private static c_2 instance;
	private int dispatchPeriod;

	public static synchronized c_2 a(Context context) {
		if (instance == null) {
			instance = new c_2();
		}
		return instance;
	}

	public void b(int seconds) {
		dispatchPeriod = seconds;
	}

	public l a(int configResId) {
		return new l(configResId);
	}
}
