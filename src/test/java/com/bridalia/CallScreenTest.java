/*
 * Checks the call screen (MainActivity) and its two sound services. The tests call the screen's
 * JSInterface bridge directly and inspect the services it starts and stops, the stored files, the
 * vibrator, toasts and back handling. The service tests build RingtonePlayingService and
 * SpeakPlayingService on their own and read their private ringtone and mediaPlayer fields by
 * reflection. ShadowMediaPlayer needs media info registered for a data source before a player can
 * prepare it.
 */
package com.bridalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import app.storage.StorageFiles;
import services.RingtonePlayingService;
import services.SpeakPlayingService;

public class CallScreenTest extends AppTest {

	@Test
	public void callScreenRingsWhileInFrontAnswersAndEndsToMenu() {
		// Stored before the activity is built so that its start-up reads these URIs.
		store(StorageFiles.RINGTONE_URI_FILE, "content://media/ring/1");
		store(StorageFiles.SPEAK_URI_FILE, "content://media/voice/2");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity call = controller.get();
		assertEquals("file:///android_asset/index.html", page(call));
		// The first service started is the ringtone service, carrying the stored ringtone URI as
		// its ringtoneUri extra.
		Intent ring = nextService();
		assertEquals(RingtonePlayingService.class.getName(), ring.getComponent().getClassName());
		assertEquals("content://media/ring/1", ring.getStringExtra("ringtoneUri"));

		MainJsBridge bridge = bridge(call, "JSInterface");
		// Stopping is checked through the stopped-service queue, which must name the same service
		// class.
		bridge.stopDefaultRingtone();
		assertEquals(RingtonePlayingService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		// The voice service receives the stored speak URI as its speakUri extra.
		bridge.playSpeakSoundService();
		Intent voice = nextService();
		assertEquals(SpeakPlayingService.class.getName(), voice.getComponent().getClassName());
		assertEquals("content://media/voice/2", voice.getStringExtra("speakUri"));
		bridge.stopSpeakSoundService();
		assertEquals(SpeakPlayingService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());

		// Here showInterstitial leads to MenuActivity being started.
		bridge.showInterstitial();
		assertEquals(MenuActivity.class.getName(), nextActivity().getComponent().getClassName());

		// Pausing the screen stops the ringtone service again, so leaving the screen silences it.
		controller.pause();
		assertEquals(RingtonePlayingService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		bridge.closeAcivity();
		assertTrue(call.isFinishing());
		// The wake lock stays held after finishing and is released only when the activity is
		// destroyed.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void withNothingSavedTheDefaultRingsAndNoVoicePlays() {
		MainActivity call = start(MainActivity.class);
		// With nothing stored, the ringtone intent has no ringtoneUri extra, and
		// playSpeakSoundService starts no service at all.
		assertFalse(nextService().hasExtra("ringtoneUri"));
		((MainJsBridge) bridge(call, "JSInterface")).playSpeakSoundService();
		assertNull(nextService());
	}

	@Test
	public void getImageEncodesStoredPictureAndPassesAssetsThrough() throws Exception {
		// A real 720x540 PNG in the app's files directory, for the stored path to point at.
		File picture = new File(app().getFilesDir(), "caller.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(720, 540, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		MainJsBridge bridge = bridge(start(MainActivity.class), "JSInterface");
		// The path is stored after the screen starts, so getImage reads the current stored path on
		// each call, not at start-up.
		store(StorageFiles.IMAGE_PATH_FILE, picture.getPath());
		// A file path comes back as a base64 data URL labelled image/jpeg, even though the file is
		// a PNG.
		assertTrue(bridge.getImage().startsWith("data:image/jpeg;base64,"));
		// An android_asset URL is returned unchanged.
		store(StorageFiles.IMAGE_PATH_FILE, "file:///android_asset/gallery/bride.png");
		assertEquals("file:///android_asset/gallery/bride.png", bridge.getImage());
	}

	@Test
	public void pageDataIsKept() {
		MainJsBridge bridge = bridge(start(MainActivity.class), "JSInterface");
		// getJson starts as "{}". The raw newline given to setJson comes back escaped as \n.
		assertEquals("{}", bridge.getJson());
		bridge.setJson("{\"msg\":\"a\nb\"}");
		assertEquals("{\"msg\":\"a\\nb\"}", bridge.getJson());
		// getDataFromFile returns the empty string until saveDataInFile has written something.
		assertEquals("", bridge.getDataFromFile());
		bridge.saveDataInFile("{\"name\":\"Anna\"}");
		assertEquals("{\"name\":\"Anna\"}", bridge.getDataFromFile());
	}

	@Test
	public void languageAndCountryComeFromSimFirst() {
		MainJsBridge bridge = bridge(start(MainActivity.class), "JSInterface");
		TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
		// Both language getters follow the default locale's language (de), while myLocalValue
		// upper-cases the SIM country fr to FR.
		Locale.setDefault(Locale.GERMANY);
		shadowOf(tm).setSimCountryIso("fr");
		assertEquals("de", bridge.getSimLanguage());
		assertEquals("de", bridge.getDeviceLanguage());
		assertEquals("FR", bridge.myLocalValue());
		Locale.setDefault(Locale.US);
		// With an empty SIM country, myLocalValue falls back to the country of the resources'
		// configuration locale.
		shadowOf(tm).setSimCountryIso("");
		assertEquals("en", bridge.getSimLanguage());
		assertEquals(app().getResources().getConfiguration().locale.getCountry(), bridge.myLocalValue());
	}

	@Test
	public void vibrateToastBackAndClose() {
		MainActivity call = start(MainActivity.class);
		MainJsBridge bridge = bridge(call, "JSInterface");
		bridge.vibrate();
		Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
		// vibrate() runs the vibrator for 400 ms.
		assertEquals(400, shadowOf(vibrator).getMilliseconds());
		bridge.showToast("hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());

		WebView webView = call.findViewById(R.id.webview);
		// When the WebView can go back, back runs the page's hidePopMsg() script and the screen
		// stays open. With no history, back finishes the screen.
		shadowOf(webView).setCanGoBack(true);
		call.onBackPressed();
		assertEquals("javascript:hidePopMsg()", shadowOf(webView).getLastLoadedUrl());
		assertFalse(call.isFinishing());
		shadowOf(webView).setCanGoBack(false);
		call.onBackPressed();
		assertTrue(call.isFinishing());
	}

	@Test
	public void ringtoneFollowsRingerMode() {
		AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
		Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
		Intent intent = new Intent(app(), RingtonePlayingService.class);
		// The default ringtone needs registered media info (1000 ms duration, no preparation
		// delay) for the shadow player to handle it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Settings.System.DEFAULT_RINGTONE_URI), new ShadowMediaPlayer.MediaInfo(1000, 0));

		// In silent mode there is no vibration and no Ringtone object is created.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		ServiceController<RingtonePlayingService> silent = Robolectric.buildService(RingtonePlayingService.class, intent).create().startCommand(0, 1);
		assertFalse(shadowOf(vibrator).isVibrating());
		assertNull(ReflectionHelpers.getField(silent.get(), "ringtone"));

		// In vibrate mode the device vibrates until the service is destroyed.
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		ServiceController<RingtonePlayingService> vibrating = Robolectric.buildService(RingtonePlayingService.class, intent).create().startCommand(0, 1);
		assertTrue(shadowOf(vibrator).isVibrating());
		vibrating.destroy();
		assertFalse(shadowOf(vibrator).isVibrating());

		// In normal mode with ring volume 5 and no URI extra, the system default ringtone plays,
		// and destroy stops it.
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
		ServiceController<RingtonePlayingService> ringing = Robolectric.buildService(RingtonePlayingService.class, intent).create().startCommand(0, 1);
		Ringtone ringtone = ReflectionHelpers.getField(ringing.get(), "ringtone");
		assertEquals(Settings.System.DEFAULT_RINGTONE_URI, ringtone.getUri());
		assertTrue(ringtone.isPlaying());
		ringing.destroy();
		assertFalse(ringtone.isPlaying());

		// A ringtoneUri that resolves to nothing leaves ringtone null, and destroy must still
		// complete with it null.
		Intent missing = new Intent(intent).putExtra("ringtoneUri", "content://media/deleted/3");
		ServiceController<RingtonePlayingService> unresolved = Robolectric.buildService(RingtonePlayingService.class, missing).create().startCommand(0, 1);
		assertNull(ReflectionHelpers.getField(unresolved.get(), "ringtone"));
		unresolved.destroy();
	}

	@Test
	public void answeredVoicePlays() {
		String uri = "content://media/voice/2";
		// The voice URI also needs registered media info before SpeakPlayingService can play it.
		// destroy stops the player.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), android.net.Uri.parse(uri)), new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent intent = new Intent(app(), SpeakPlayingService.class).putExtra("speakUri", uri);
		ServiceController<SpeakPlayingService> speak = Robolectric.buildService(SpeakPlayingService.class, intent).create().startCommand(0, 1);
		MediaPlayer player = ReflectionHelpers.getField(speak.get(), "mediaPlayer");
		assertTrue(player.isPlaying());
		speak.destroy();
		assertFalse(player.isPlaying());
	}
}
