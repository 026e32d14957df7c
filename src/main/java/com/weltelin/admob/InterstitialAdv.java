/*
 * Loads and shows a Google full-screen interstitial ad. Load creates a new InterstitialAd,
 * forwards its five listener callbacks to the base class's _Internal handlers and starts a
 * request. Show displays the ad only once it has loaded and otherwise logs. Show and IsLoaded need
 * Load to have run first.
 */
package com.weltelin.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.weltelin.admob.catalog.AdCatalogUtils;
import com.weltelin.utils.Debug;

public class InterstitialAdv extends BaseAdvertisement 
{
	private InterstitialAd m_interstitial;

	int position_1 = -1;
	int position_2 = -1;

	
	public InterstitialAdv(String a_id)
	{
		super(a_id);
		
		Debug.Log("InterstitialAdv::InterstitialAdv", Debug.DebugLevel.HIGH, "Creating InterstitialAdv object");

		Debug.Log("InterstitialAdv::InterstitialAdv", Debug.DebugLevel.HIGH, "Created InterstitialAdv object");
	}	
	
	
	public void Load()
	{

		// Each call replaces any earlier InterstitialAd held in m_interstitial.
		m_interstitial = new InterstitialAd(AdmobActivity.MainActivity);

		// Google Ads unitID
		Debug.Log("InterstitialAd::Load", Debug.DebugLevel.FLOOD, "Using AdUnitId: " + getAdUnitId());
		m_interstitial.setAdUnitId(getAdUnitId());

		// Google Ads listener
		m_interstitial.setAdListener(new AdListener() 
		{
			@Override
			public void onAdLoaded() 
			{
				onAdLoaded_Internal();
			}

			
			@Override
			public void onAdFailedToLoad(int errorCode) 
			{
				onAdFailedToLoad_Internal(errorCode);
		    }

			
			@Override
			public void onAdOpened() 
			{
				onAdOpened_Internal();
		    }

			
			@Override
			public void onAdClosed() 
			{
				onAdClosed_Internal();
		    }

			
			@Override
			public void onAdLeftApplication() 
			{
				onAdLeftApplication_Internal();
		    }
		});
			
	    // Kept in the inherited adRequest field, as the banner does.
	    adRequest = AdCatalogUtils.createAdRequest();
	    m_interstitial.loadAd(adRequest);
	    
		return;
	}
	
	    
	public void Show()
	{
	    // When the ad is not ready yet, nothing is shown and only a log line is written, so
	    // callers can check IsLoaded and try again later.
	    if (m_interstitial.isLoaded()) 
	    	m_interstitial.show();
	    else
	    	Debug.Log("InterstitialAdv::Show", Debug.DebugLevel.HIGH, "Interstitial Adv not yet loaded");
	    
	    return;
	  }

	
	public boolean IsLoaded()
	{
		return m_interstitial.isLoaded();
	}
	
}
