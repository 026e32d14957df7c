// Stand-in for the Google Mobile Ads SDK and its ad service, which can't be had here: only what this project calls.
package com.google.android.gms.ads;

/** An ad's width and height in dp. */
public final class AdSize
{
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize LARGE_BANNER = new AdSize(320, 100);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
	public static final AdSize FULL_BANNER = new AdSize(468, 60);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);

	/**
	 * These fields are read directly by the stub AdView; the SDK instead exposes getWidth and
	 * getHeight.
	 */
	final int width;
	final int height;

	public AdSize(int a_width, int a_height)
	{
		width = a_width;
		height = a_height;
	}
}
