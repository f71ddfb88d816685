package com.bridalia;

import android.content.Intent;

import services.SpeakPlayingService;

class StopSpeakRunnable implements Runnable {
	final MainJsBridge bridge;

	StopSpeakRunnable(MainJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		// Вызываем функцию остановки сервиса, которая воспроизводит голос,
		// используя класс SpeakPlayingService.
		Intent intent = new Intent(bridge.activity, SpeakPlayingService.class);
		// If the service is not running, stopService just returns false.
		bridge.activity.stopService(intent);
	}
}
