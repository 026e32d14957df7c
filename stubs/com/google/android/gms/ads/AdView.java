// Stand-in for the Google Mobile Ads SDK and its ad service, which can't be had here: only what this project calls.
// A load answers on the main thread after loadAd returns: it fails with ERROR_CODE_INVALID_REQUEST when the
// ad unit id is empty or no size is set, else the ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * This stub extends View; the SDK's AdView is a ViewGroup.
 */
public class AdView extends View
{
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener = new AdListener() {};

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdUnitId(String a_adUnitId)
	{
		adUnitId = a_adUnitId;
	}

	public void setAdSize(AdSize a_adSize)
	{
		adSize = a_adSize;
	}

	public void setAdListener(AdListener a_adListener)
	{
		adListener = a_adListener;
	}

	/** A destroyed view reports nothing to its listener any more. */
	public void destroy()
	{
		adListener = new AdListener() {};
	}

	public void loadAd(AdRequest request)
	{
		// A missing size becomes a posted failure with code 1 here, whereas the SDK's loadAd
		// throws IllegalStateException.
		answer(adListener, adUnitId, adSize != null, null);
	}

	/** Posts the service's answer to a load: failed when the id is empty or the ad is not valid. */
	static void answer(AdListener listener, String adUnitId, boolean valid, Runnable onLoaded)
	{
		new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty() || !valid)
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			else
			{
				if (onLoaded != null)
					onLoaded.run();
				listener.onAdLoaded();
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.width * density),
				adSize == null ? 0 : Math.round(adSize.height * density));
	}
}
