/*
 * Covers the sound settings: picking or clearing a ringtone and a voice clip from screens reached
 * through the menu, and recording and playing back a voice clip. Two helpers open a screen through
 * the menu bridge and answer its audio picker with a content URI. The tests then read the stored
 * file to see what was saved. The recording test walks the record and play buttons through their
 * toggles, pausing and resuming the activity partway through each.
 */
package com.bridalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.storage.StorageFiles;

public class SoundTest extends AppTest {

	/**
	 * Triggers the menu's bridge call, asserts that the captured intent targets cls, and then
	 * starts cls from that same intent.
	 */
	private static <T extends Activity> T openFromMenu(Class<T> cls, boolean ringtone) {
		offline();
		MenuWebBridge menu = bridge(start(MenuActivity.class), "MenuInterface");
		if (ringtone) {
			menu.startSelectRingtoneActivity();
		} else {
			menu.startSelectSpeakActivity();
		}
		Intent intent = nextActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return start(intent, cls);
	}

	private static void pick(Activity activity, String uri) {
		// Both selection screens use the same add and remove button ids.
		activity.findViewById(R.id.addSpeakButton).performClick();
		// The intent started for result wraps the actual picker in EXTRA_INTENT, as a chooser
		// does, so the picker's data URI is read from that inner intent.
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, picker.getData());
		// The result must be delivered against the outer intent, because that is the one that was
		// started for result.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
	}

	@Test
	public void ringtonePickStoresTheUriAndRemoveGoesBackToDefault() {
		SelectRingtoneActivity select = openFromMenu(SelectRingtoneActivity.class, true);
		pick(select, "content://media/external/audio/media/7");
		assertEquals("content://media/external/audio/media/7", stored(StorageFiles.RINGTONE_URI_FILE));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("' ringtone was successfully set."));
		assertTrue(select.isFinishing());

		// The screen is opened again through the menu because the first one finished after the
		// pick.
		SelectRingtoneActivity again = openFromMenu(SelectRingtoneActivity.class, true);
		again.findViewById(R.id.removeSpeakButton).performClick();
		// Removing stores an empty string instead of deleting the file, and the toast reports the
		// default ringtone.
		assertEquals("", stored(StorageFiles.RINGTONE_URI_FILE));
		assertEquals("Default ringtone was successfully set.", ShadowToast.getTextOfLatestToast());
		assertTrue(again.isFinishing());
	}

	@Test
	public void voicePickStoresTheUriAndRemoveClearsIt() {
		SelectVoiceActivity select = openFromMenu(SelectVoiceActivity.class, false);
		pick(select, "content://media/external/audio/media/9");
		assertEquals("content://media/external/audio/media/9", stored(StorageFiles.SPEAK_URI_FILE));
		assertTrue(select.isFinishing());

		SelectVoiceActivity again = openFromMenu(SelectVoiceActivity.class, false);
		again.findViewById(R.id.removeSpeakButton).performClick();
		assertEquals("", stored(StorageFiles.SPEAK_URI_FILE));
		assertTrue(again.isFinishing());
	}

	@Test
	public void recordingBecomesTheVoiceAndPlaysBack() {
		ActivityController<RecordVoice> controller = Robolectric.buildActivity(RecordVoice.class).setup();
		RecordVoice record = controller.get();
		// Buttons are found by position: the root layout's first child holds record at index 0 and
		// play at index 1, so reordering the layout breaks this lookup.
		LinearLayout buttons = (LinearLayout) ((RelativeLayout) record.findViewById(R.id.relativeMain)).getChildAt(0);
		Button recordButton = (Button) buttons.getChildAt(0);
		Button playButton = (Button) buttons.getChildAt(1);
		assertFalse(playButton.isEnabled());

		recordButton.performClick();
		assertEquals("Stop recording", recordButton.getText().toString());
		assertFalse(playButton.isEnabled());
		recordButton.performClick();
		assertEquals("Start recording", recordButton.getText().toString());
		assertTrue(playButton.isEnabled());
		// Stopping a recording saves its path as the voice, ending in "_recordvoice.3gp", and only
		// then enables play.
		String voice = stored(StorageFiles.SPEAK_URI_FILE);
		assertTrue(voice.endsWith("_recordvoice.3gp"));
		// A recording interrupted by pause and resume ends after one more click, leaving the label
		// at "Start recording" with play enabled.
		recordButton.performClick();
		controller.pause().resume();
		recordButton.performClick();
		assertEquals("Start recording", recordButton.getText().toString());
		assertTrue(playButton.isEnabled());

		// The shadow media player can only prepare a data source that has registered media info:
		// here 1000 ms long with zero preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
		playButton.performClick();
		assertEquals("Stop", playButton.getText().toString());
		assertFalse(recordButton.isEnabled());
		playButton.performClick();
		assertEquals("Play", playButton.getText().toString());
		assertTrue(recordButton.isEnabled());
		// Playback interrupted by pause and resume also ends after one more click, which enables
		// record again.
		playButton.performClick();
		controller.pause().resume();
		playButton.performClick();
		assertTrue(recordButton.isEnabled());
	}
}
