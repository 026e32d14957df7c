// Stand-in for the Google Mobile Ads SDK and its ad service, which can't be had here: only what this project calls.
// A loaded ad shows as a full-screen dialog over the activity; dismissing it closes the ad.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

public final class InterstitialAd
{
	private final Context context;
	private String adUnitId;
	private AdListener adListener = new AdListener() {};
	private boolean loaded;

	public InterstitialAd(Context a_context)
	{
		context = a_context;
	}

	public void setAdUnitId(String a_adUnitId)
	{
		adUnitId = a_adUnitId;
	}

	public void setAdListener(AdListener a_adListener)
	{
		adListener = a_adListener;
	}

	public void loadAd(AdRequest request)
	{
		AdView.answer(adListener, adUnitId, true, () -> loaded = true);
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		if (!loaded)
			return;
		loaded = false;
		// This stub shows a Dialog over the given context; the SDK instead opens its own
		// full-screen activity.
		Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.setOnDismissListener(d -> adListener.onAdClosed());
		dialog.show();
		adListener.onAdOpened();
	}
}
