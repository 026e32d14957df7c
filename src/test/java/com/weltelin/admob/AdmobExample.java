/*
 * This walkthrough runs as a Robolectric test but asserts nothing; it prints what it sees. It
 * first sets up AdmobActivity so that MainActivity is set. It then builds a bottom-centred
 * medium-rectangle banner and loads it. Idling the main looper for one second lets the posted load
 * answer run and the in-animation finish before the banner's position and size are read. The
 * interstitial needs only one idle for its load to answer before Show.
 */
package com.weltelin.admob;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.weltelin.admob.catalog.EBannerAdType;

/** The host's part: starts the activity, then shows a banner and an interstitial as a game does. */
@RunWith(RobolectricTestRunner.class)
public class AdmobExample
{
	@Test
	public void run()
	{
		// Sends the ads' log lines to stdout, so they appear among the printed results.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AdmobActivity.class).setup();

		// The animation codes are 0 in and 1 out; the tests show 0 selecting an AnimationSet and 1
		// an AlphaAnimation.
		BannerAdv banner = new BannerAdv("banner-unit", EBannerAdType.MEDIUM_RECTANGLE, LinearLayout.VERTICAL, 0, 1);
		banner.SetPositions(Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL);
		banner.Load();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// adView and layout are read directly, which works because this class shares BannerAdv's
		// package.
		View ad = banner.adView;
		System.out.println("Banner at (" + ad.getLeft() + ", " + ad.getTop() + ") in a " + banner.layout.getWidth() + "x"
				+ banner.layout.getHeight() + " screen, size " + ad.getWidth() + "x" + ad.getHeight()
				+ ", shown: " + ad.isShown());

		InterstitialAdv interstitial = new InterstitialAdv("interstitial-unit");
		interstitial.Load();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Interstitial loaded: " + interstitial.IsLoaded());
		// Show opens the ad, which the stub does as a full-screen dialog.
		interstitial.Show();
	}
}
