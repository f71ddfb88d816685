/*
 * Checks the menu screen and its MenuInterface bridge: launch counting, sharing, rating,
 * navigation, ads that depend on connectivity, and analytics screen views. Most tests call
 * offline() first so that no banner or interstitial is loaded. The launch count persists between
 * activity starts within one test. The last test reads the static AnalyticsActivity trackers.
 */
package com.bridalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import analytics.AnalyticsActivity;
import lorlador.IntroActivity;
import lorlador.ScheduledAdTrigger;

public class MenuTest extends AppTest {

	@Test
	public void menuLoadsItsPageCountsLaunchesAndRefreshesOnResume() {
		offline();
		// Only create() has run, so the last URL is still the menu page. Resuming later loads the
		// javascript:setUiText() refresh.
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).create();
		assertEquals("file:///android_asset/menu.html", page(controller.get()));
		MenuWebBridge bridge = bridge(controller.get(), "MenuInterface");
		// The first start stores launch count 1, and the second start in the same test reads 2.
		assertEquals(1, bridge.getAppLaunchCounter());
		controller.start().resume();
		assertEquals("javascript:setUiText()", page(controller.get()));

		MenuActivity second = start(MenuActivity.class);
		assertEquals(2, ((MenuWebBridge) bridge(second, "MenuInterface")).getAppLaunchCounter());
	}

	@Test
	public void menuCallsShareRateAndMoveToBack() {
		offline();
		MenuActivity menu = start(MenuActivity.class);
		MenuWebBridge bridge = bridge(menu, "MenuInterface");
		// Clears any activity intent already recorded so the checks below see only intents started
		// by the bridge calls.
		nextActivity();

		bridge.shareText();
		// shareText starts a chooser. The ACTION_SEND intent is its EXTRA_INTENT, with the app
		// name as subject and text containing the store id of com.bridalia.
		Intent send = nextActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Bridalia", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.bridalia&"));

		bridge.rateUs();
		// rateUs opens the market details URI for the app's own package.
		assertEquals("market://details?id=com.bridalia", nextActivity().getDataString());

		bridge.showToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals("com.bridalia", bridge.getPackageName());
		assertEquals("Select ringtone", bridge.getText_select_ringtone());
		// Only the app's own package counts as installed in the test environment.
		assertTrue(bridge.isAppInstalledOnDevice("com.bridalia"));
		assertFalse(bridge.isAppInstalledOnDevice("com.example.none"));

		// moveActivityToBackground keeps the menu alive rather than finishing it.
		bridge.moveActivityToBackground();
		assertFalse(menu.isFinishing());
	}

	@Test
	public void menuNavigationStartsEachScreen() {
		offline();
		MenuActivity menu = start(MenuActivity.class);
		MenuWebBridge bridge = bridge(menu, "MenuInterface");
		nextActivity();
		bridge.startScheduleActivity();
		assertEquals(ScheduleActivity.class.getName(), nextActivity().getComponent().getClassName());
		bridge.startMoreDesignsActivity();
		assertEquals(MoreDesignsActivity.class.getName(), nextActivity().getComponent().getClassName());
		bridge.startMoreGamesActivity();
		assertEquals(MoreGamesActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	@Test
	public void adsAndTheSelfAdIntroComeOnlyOnline() throws InterruptedException {
		// The default active network is saved before offline() so it can be restored for the
		// online half.
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		offline();
		MenuActivity menu = start(MenuActivity.class);
		// Offline, no interstitial is created, the progress bar stays visible, the layout keeps
		// its two children, and ScheduledAdTrigger starts nothing even after the wait.
		assertNull(menu.interstitialAd);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.progressBarAdmob).getVisibility());
		assertEquals(2, ((LinearLayout) menu.findViewById(R.id.linearLayout)).getChildCount());
		new ScheduledAdTrigger(menu, 1).maybeShow();
		Thread.sleep(1500);
		assertNull(nextActivity());

		shadowOf(cm).setActiveNetworkInfo(network);
		menu = start(MenuActivity.class);
		// Online, the interstitial exists, the progress bar is gone, and the layout's last child
		// is a com.google.android.gms.ads.f view.
		assertNotNull(menu.interstitialAd);
		assertEquals(View.GONE, menu.findViewById(R.id.progressBarAdmob).getVisibility());
		LinearLayout layout = menu.findViewById(R.id.linearLayout);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof com.google.android.gms.ads.f);
		((MenuWebBridge) bridge(menu, "MenuInterface")).showInterstitial();
		// Calling showInterstitial with an ad loaded leaves the menu running.
		assertFalse(menu.isFinishing());

		new ScheduledAdTrigger(menu, 1).maybeShow();
		// The intro opens only after a delay: nothing is started at once, but IntroActivity is
		// started within 1.5 s.
		assertNull(nextActivity());
		Thread.sleep(1500);
		assertEquals(IntroActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	@Test
	public void everyScreenSendsScreenViewsToBothTrackers() {
		offline();
		start(MenuActivity.class);
		// Each screen start sends one screenview hit to each tracker, so after the menu and the
		// voice screen each tracker has two hits. Each tracker is built from its own XML config.
		assertEquals(1, AnalyticsActivity.appTracker.sent.size());
		assertEquals("screenview", AnalyticsActivity.appTracker.sent.get(0).get("t"));
		start(SelectVoiceActivity.class);
		assertEquals(2, AnalyticsActivity.appTracker.sent.size());
		assertEquals(2, AnalyticsActivity.globalTracker.sent.size());
		assertEquals(R.xml.app_tracker, AnalyticsActivity.appTracker.configResId);
		assertEquals(R.xml.global_tracker, AnalyticsActivity.globalTracker.configResId);
	}
}
