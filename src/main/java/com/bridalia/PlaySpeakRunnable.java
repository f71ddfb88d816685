package com.bridalia;

import android.content.Intent;

import io.FileStorage;
import app.storage.AppKeys;
import app.storage.StorageFiles;
import services.SpeakPlayingService;

/**
 * Runs on the UI thread, posted by MainJsBridge.playSpeakSoundService.
 */
class PlaySpeakRunnable implements Runnable {
	final MainJsBridge bridge;

	PlaySpeakRunnable(MainJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		// Получаем путь для хранения и чтения URI голоса:
		FileStorage fs = new FileStorage(bridge.activity, StorageFiles.SPEAK_URI_FILE);
		String speakValue = fs.read();
		// A null or empty saved voice means the service is not started at all.
		if (speakValue != null && !speakValue.isEmpty()) {
			// запускаем службу воспроизведения голоса с помощью SpeakPlayingService:
			Intent intent = new Intent(bridge.activity, SpeakPlayingService.class);
			intent.putExtra(AppKeys.SPEAK_URI_KEY, speakValue);
			bridge.activity.startService(intent);
		}
	}
}
