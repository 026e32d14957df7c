/*
 * These are Robolectric tests of InterstitialAdv against the stub InterstitialAd. A load answers
 * only when the main looper runs, and Show displays a dialog that ShadowDialog can find;
 * dismissing that dialog closes the ad. Log checks reuse BannerAdvTest.logged.
 */
package com.weltelin.admob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.weltelin.admob.BannerAdvTest.logged;

import android.app.Dialog;
import android.os.Looper;
import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdvTest
{
	/**
	 * JUnit makes a new test object for each test method, so each test gets a fresh, unloaded
	 * instance.
	 */
	private final InterstitialAdv interstitial = new InterstitialAdv("unit-2");

	@Before
	public void start()
	{
		Robolectric.buildActivity(AdmobActivity.class).setup();
	}

	@Test
	public void aLoadedAdShowsAndLogsOpenedThenClosed()
	{
		interstitial.Load();
		// Running the posted answer is what sets the stub's loaded flag.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(interstitial.IsLoaded());
		interstitial.Show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(logged(Log.DEBUG, "onAdOpened::ID=unit-2: Ad opened"));
		// Dialog delivers its dismiss listener as a message on the main looper, so the closed line
		// appears only after the idle below.
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged(Log.DEBUG, "onAdClosed::ID=unit-2: Ad closed"));
		// Show cleared the loaded flag, so the ad must be loaded again before it can be shown a
		// second time.
		assertFalse(interstitial.IsLoaded());
	}

	@Test
	public void showBeforeTheAdLoadsOnlyLogs()
	{
		interstitial.Load();
		// No idle has run, so the posted answer has not arrived yet.
		assertFalse(interstitial.IsLoaded());
		interstitial.Show();
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(logged(Log.DEBUG, "Interstitial Adv not yet loaded"));
	}

	@Test
	public void leavingTheApplicationIsLogged()
	{
		// The hook is called directly because the stub never reports leaving the application.
		interstitial.onAdLeftApplication_Internal();
		assertTrue(logged(Log.DEBUG, "onAdLeftApplication::ID=unit-2: Ad left application"));
	}
}
