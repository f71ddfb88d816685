package com.bridalia;

import android.content.Intent;

import io.FileStorage;
import app.storage.AppKeys;
import app.storage.StorageFiles;
import services.RingtonePlayingService;

class RingtonePlayRunnable implements Runnable {
	final MainActivity activity;

	RingtonePlayRunnable(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * The service starts even with no saved ringtone; in that case the URI extra is simply absent.
	 */
	@Override
	public void run() {
		// Получаем путь для хранения и чтения значения:
		FileStorage fs = new FileStorage(activity, StorageFiles.RINGTONE_URI_FILE);
		String ringtoneUri = fs.read();
		// Запускаем службу RingtonePlayingService:
		Intent svc = new Intent(activity, RingtonePlayingService.class);
		// Если рингтон выбран, передаём его URI:
		if (ringtoneUri != null && !ringtoneUri.isEmpty()) {
			svc.putExtra(AppKeys.RINGTONE_URI_KEY, ringtoneUri);
		}
		activity.startService(svc);
	}
}
