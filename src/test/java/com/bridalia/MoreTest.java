/*
 * Checks the more-designs, more-games and self-ad intro screens through their bridges: store
 * links, strings, saved data, toasts, closing, and the intro's impression counter, which persists
 * across starts.
 */
package com.bridalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lorlador.IntroActivity;
import lorlador.IntroBridge;

public class MoreTest extends AppTest {

	@Test
	public void moreDesignsLinksCompanyAndAppAndCloses() {
		MoreDesignsActivity designs = start(MoreDesignsActivity.class);
		assertEquals("file:///android_asset/more_designs.html", page(designs));
		MoreDesignsJsBridge bridge = bridge(designs, "MoreDesignsInterface");
		nextActivity();
		// goToMarket joins its two arguments into one package id for the market URI.
		bridge.goToMarket("com.example.", "bridal_call_rose");
		assertEquals("market://details?id=com.example.bridal_call_rose", nextActivity().getDataString());
		assertEquals("more designs", bridge.getTextFromStrings("more_designs"));
		bridge.saveDataInFile("{\"design\":1}");
		assertEquals("{\"design\":1}", bridge.getDataFromFile());
		bridge.showToast("rose");
		assertEquals("rose", ShadowToast.getTextOfLatestToast());
		bridge.finishActivity();
		assertTrue(designs.isFinishing());
	}

	@Test
	public void moreGamesRebuildsItsTableAndFallsBackToHttpWithoutAStore() {
		ActivityController<MoreGamesActivity> controller = Robolectric.buildActivity(MoreGamesActivity.class).setup();
		MoreGamesActivity games = controller.get();
		// After setup() has resumed the screen, its last URL is the createMoreGamesTable() script,
		// and each later resume runs it again.
		assertEquals("javascript:createMoreGamesTable()", page(games));
		ContextMarketJsBridge bridge = bridge(games, "MoreGamesInterface");
		assertTrue(bridge.isAppInstalledOnDevice("com.bridalia"));
		assertFalse(bridge.isAppInstalledOnDevice("com.example.weddingquiz"));
		// The default test display is taller than it is wide in dp.
		assertTrue(bridge.getDeviceWidthInDp() > 0 && bridge.getDeviceHeightInDp() > bridge.getDeviceWidthInDp());

		// A browser is registered only for the http store URL, and checkActivities makes
		// startActivity throw for intents nothing resolves. The unhandled market: intent therefore
		// falls back to this http URL.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.weddingquiz"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(app()).checkActivities(true);
		nextActivity();
		bridge.goToMarket("com.example.weddingquiz");
		assertEquals(web.getDataString(), nextActivity().getDataString());

		controller.pause().resume();
		assertEquals("javascript:createMoreGamesTable()", page(games));
	}

	@Test
	public void introCountsImpressionsAndFinishes() {
		IntroActivity intro = start(IntroActivity.class);
		assertEquals("file:///android_asset/lorlador_intro.html", page(intro));
		IntroBridge bridge = bridge(intro, "IntroInterface");
		// The impression counter is 1 on the first intro start and 2 on the second. Back also
		// finishes the intro.
		assertEquals(1, bridge.getImpressionCounter());
		bridge.finishActivity();
		assertTrue(intro.isFinishing());

		IntroActivity second = start(IntroActivity.class);
		assertEquals(2, ((IntroBridge) bridge(second, "IntroInterface")).getImpressionCounter());
		second.onBackPressed();
		assertTrue(second.isFinishing());
	}
}
