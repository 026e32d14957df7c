/*
 * These are Robolectric tests of BannerAdv, driven entirely through the main looper: the stub
 * AdView posts its load answer, so nothing happens until the looper runs. Each test starts
 * AdmobActivity first, so MainActivity is set before any banner is built. Results are read from
 * the banner's layout and adView fields and its animation fields. They are also read from log
 * lines under Constants.APP_TAG, which logged matches by level and substring. InterstitialAdvTest
 * reuses logged, which is why it is package-visible and static.
 */
package com.weltelin.admob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.weltelin.admob.catalog.EBannerAdType;
import com.weltelin.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class BannerAdvTest
{
	private Activity activity;

	@Before
	public void start()
	{
		// setup runs create, start and resume; create is where AdmobActivity.MainActivity gets set
		// to this activity.
		activity = Robolectric.buildActivity(AdmobActivity.class).setup().get();
	}

	/**
	 * Returns true if any line logged so far in this test has exactly this level (for example
	 * Log.DEBUG or Log.WARN) and contains the text. It does not check the order of lines.
	 */
	static boolean logged(int type, String text)
	{
		return ShadowLog.getLogsForTag(Constants.APP_TAG).stream().anyMatch(l -> l.type == type && l.msg.contains(text));
	}

	/**
	 * Advances the looper's clock by that many seconds and runs each posted task and animation
	 * frame that falls due. One second covers a load answer and a full animation in these tests.
	 */
	static void run(int seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Runs the main looper's tasks one at a time, so the banner can be removed before an animation's first frame. */
	private static void runUntilLogged(String text)
	{
		// The cap of 100 tasks ends the loop if the line never appears, rather than spinning
		// forever. Checking before each task stops the loop right after the VERBOSE line is
		// written.
		for (int task = 0; task < 100 && !logged(Log.VERBOSE, text); task++)
			shadowOf(Looper.getMainLooper()).runOneTask();
	}

	/** A banner at the bottom centre whose load has been asked for, not yet answered. */
	private static BannerAdv loading(String id, EBannerAdType type, int animIn, int animOut)
	{
		BannerAdv banner = new BannerAdv(id, type, LinearLayout.VERTICAL, animIn, animOut);
		banner.SetPositions(Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL);
		banner.Load();
		return banner;
	}

	/**
	 * Uses the id unit-1 and runs one second, so the load has answered and any in-animation has
	 * finished.
	 */
	private BannerAdv loaded(EBannerAdType type, int animIn, int animOut)
	{
		BannerAdv banner = loading("unit-1", type, animIn, animOut);
		run(1);
		return banner;
	}

	@Test
	public void startRegistersTheActivity()
	{
		assertSame(activity, AdmobActivity.MainActivity);
	}

	@Test
	public void firstLoadLaysTheBannerOutAndShowsItAfterTheInAnimation()
	{
		BannerAdv banner = loaded(EBannerAdType.MEDIUM_RECTANGLE, 0, 1);
		View ad = banner.adView;
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, banner.layout.getGravity());
		// MEDIUM_RECTANGLE is 300x250 dp. The stub AdView multiplies by screen density, so these
		// pixel values hold at density 1.
		assertEquals(300, ad.getWidth());
		assertEquals(250, ad.getHeight());
		// Centring puts the left edge at half the spare width; for example, a 320 px layout gives
		// (320 - 300) / 2 = 10.
		assertEquals((banner.layout.getWidth() - 300) / 2, ad.getLeft());
		// Bottom gravity puts the ad's bottom edge exactly on the layout's bottom edge.
		assertEquals(banner.layout.getHeight(), ad.getBottom());
		assertTrue(banner.currAnimation_StartAd.hasEnded());
		assertTrue(ad.isShown());
		assertTrue(logged(Log.DEBUG, "onAdLoaded::ID=unit-1: Ad loaded"));
		assertTrue(logged(Log.DEBUG, "AnimationListenerStartAnim::onAnimationEnd::ID=unit-1"));
	}

	@Test
	public void withoutAnimationTheBannerShowsAtOnce()
	{
		// Code 2 in both directions means no animation at all.
		BannerAdv banner = loading("unit-1", EBannerAdType.BANNER, 2, 2);
		// idle runs only the tasks that are already due, without advancing the clock; that is
		// enough here because no animation has to play out.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(banner.layout.getAnimation());
		assertTrue(banner.adView.isShown());
		assertTrue(logged(Log.VERBOSE, "StartAnim not set"));
	}

	@Test
	public void animationCodesPickSlideFadeOrNoneAndUnknownKeepsTheField()
	{
		// The constructor alone sets both animations from the codes, before any Load.
		BannerAdv banner = new BannerAdv("unit-1", EBannerAdType.BANNER, LinearLayout.VERTICAL, 0, 1);
		assertTrue(banner.currAnimation_StartAd instanceof AnimationSet);
		assertTrue(banner.currAnimation_EndAd instanceof AlphaAnimation);
		banner.SetAnimationInType(1);
		banner.SetAnimationOutType(0);
		assertTrue(banner.currAnimation_StartAd instanceof AlphaAnimation);
		assertTrue(banner.currAnimation_EndAd instanceof AnimationSet);
		// An unknown code such as 7 leaves the current animation as it was; it does not clear it.
		banner.SetAnimationInType(7);
		banner.SetAnimationOutType(7);
		assertTrue(banner.currAnimation_StartAd instanceof AlphaAnimation);
		assertTrue(banner.currAnimation_EndAd instanceof AnimationSet);
		// Code 2 clears an animation to null.
		banner.SetAnimationInType(2);
		banner.SetAnimationOutType(2);
		assertNull(banner.currAnimation_StartAd);
		assertNull(banner.currAnimation_EndAd);
	}

	@Test
	public void refreshPlaysTheOutAnimationThenTheInAnimation()
	{
		BannerAdv banner = loaded(EBannerAdType.BANNER, 1, 0);
		// A second Load on a banner that is already shown acts as a refresh.
		banner.Load();
		run(2);
		// The listener's name is the second "::"-separated field of each onAnimationEnd line.
		// Collecting them in log order checks that the sequence is in, out, in.
		assertEquals(java.util.List.of("AnimationListenerStartAnim", "AnimationListenerEndAnim", "AnimationListenerStartAnim"),
				ShadowLog.getLogsForTag(Constants.APP_TAG).stream().filter(l -> l.msg.contains("onAnimationEnd"))
						.map(l -> l.msg.split("::")[1]).collect(java.util.stream.Collectors.toList()));
		assertTrue(banner.adView.isShown());
	}

	@Test
	public void hideShowAndRepositionChangeALoadedBanner()
	{
		BannerAdv banner = loaded(EBannerAdType.BANNER, 2, 2);
		// Hide and Show take effect at once, with no looper run needed.
		banner.Hide();
		assertEquals(View.GONE, banner.adView.getVisibility());
		banner.Show();
		assertEquals(View.VISIBLE, banner.adView.getVisibility());

		// Reposition needs a layout pass before the new edges can be read, hence run(1). With
		// TOP|RIGHT the top is at 0 and the right edge sits at the layout's width.
		banner.Reposition(Gravity.TOP, Gravity.RIGHT);
		run(1);
		assertEquals(0, banner.adView.getTop());
		assertEquals(banner.layout.getWidth(), banner.adView.getRight());
	}

	@Test
	public void removeEmptiesTheLayoutAndASecondCallOnlyWarns()
	{
		BannerAdv banner = loaded(EBannerAdType.BANNER, 2, 2);
		ViewGroup layout = banner.layout;
		// layout was saved above, so after the banner's fields are nulled the old layout can still
		// be checked for being left with no children.
		banner.RemoveAdImmediately();
		assertNull(banner.layout);
		assertNull(banner.adView);
		assertEquals(0, layout.getChildCount());
		// The first call writes no warning; only the repeated call finds the layout already null.
		assertFalse(logged(Log.WARN, "already NULL"));
		banner.RemoveAdImmediately();
		assertTrue(logged(Log.WARN, "RemoveAdImm:: Layout is already NULL"));
	}

	@Test
	public void removingWhileTheAdLoadsOrAnimatesCrashesNothing()
	{
		// The banner is removed before the posted load answer runs. The answer still arrives and
		// logs "Ad loaded", and the test passes only if nothing it triggers throws.
		loading("unit-1", EBannerAdType.BANNER, 0, 0).RemoveAdImmediately();
		run(1);
		assertTrue(logged(Log.DEBUG, "onAdLoaded::ID=unit-1: Ad loaded"));

		BannerAdv slidingIn = loading("unit-2", EBannerAdType.BANNER, 0, 0);
		// Stops just after the in-animation starts, so the removal happens before the animation's
		// first frame.
		runUntilLogged("StartAnim set. Triggering Animation: unit-2");
		slidingIn.RemoveAdImmediately();
		run(1);
		// The animation's end callback still fires after the banner has been removed.
		assertTrue(logged(Log.DEBUG, "AnimationListenerStartAnim::onAnimationEnd::ID=unit-2"));

		BannerAdv refreshing = loaded(EBannerAdType.BANNER, 0, 0);
		// Loading again starts the out animation, and the removal below lands while that animation
		// is playing.
		refreshing.Load();
		runUntilLogged("EndAnim set. Triggering Animation: unit-1");
		refreshing.RemoveAdImmediately();
		run(1);
		assertTrue(logged(Log.DEBUG, "AnimationListenerEndAnim::onAnimationEnd::ID=unit-1"));
	}

	@Test
	public void aBannerTypeWithNoSizeFailsToLoadWithItsCode()
	{
		// The stub fails a load only when the id is empty or no size is set. The id "no-size" is
		// not empty, so a null type must leave the AdView with no size.
		loading("no-size", null, 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged(Log.WARN, "onAdFailedToLoad::ID=no-size: Ad failed to load. Error code: 1"));
		// Not one "Ad loaded" line appears at any level.
		assertFalse(logged(Log.DEBUG, "Ad loaded"));
	}
}
