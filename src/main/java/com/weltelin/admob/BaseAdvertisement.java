/*
 * The unit id given to the constructor also serves as the identifier in every log tag, as
 * "...::ID=unit-1". The orientation and request fields are protected for subclasses to fill in.
 * Each on..._Internal hook only writes a log line. Loads, opens, closes and leaving the
 * application go out at HIGH, which Debug sends to Log.d. A failed load goes out as a warning that
 * carries the error code.
 */
package com.weltelin.admob;

import com.google.android.gms.ads.AdRequest;
import com.weltelin.admob.catalog.EAdType;
import com.weltelin.utils.Debug;

/**
 * Keeps an ad's unit id, type and request, and logs the ad's events. The ads hand their listener
 * events to the on..._Internal hooks.
 */
public abstract class BaseAdvertisement
{
	private final String m_adUnitId;
	private EAdType m_advType;
	protected int advOrientation;
	protected AdRequest adRequest;

	public BaseAdvertisement(String a_id)
	{
		m_adUnitId = a_id;
	}

	public String getAdUnitId()
	{
		return m_adUnitId;
	}

	/**
	 * Returns the same unit id as getAdUnitId, so log tags and the id always match.
	 */
	public String getIdentifier()
	{
		return m_adUnitId;
	}

	public void setAdvType(EAdType a_advType)
	{
		m_advType = a_advType;
	}

	public void onAdLoaded_Internal()
	{
		Debug.Log("BaseAdvertisement::onAdLoaded::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Ad loaded");
	}

	public void onAdFailedToLoad_Internal(int errorCode)
	{
		// For example, a banner whose AdView ends up with no size logs "Ad failed to load. Error
		// code: 1" here, at WARN.
		Debug.LogWarning("BaseAdvertisement::onAdFailedToLoad::ID=" + getIdentifier(), "Ad failed to load. Error code: " + errorCode);
	}

	public void onAdOpened_Internal()
	{
		Debug.Log("BaseAdvertisement::onAdOpened::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Ad opened");
	}

	public void onAdClosed_Internal()
	{
		Debug.Log("BaseAdvertisement::onAdClosed::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Ad closed");
	}

	public void onAdLeftApplication_Internal()
	{
		Debug.Log("BaseAdvertisement::onAdLeftApplication::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Ad left application");
	}
}
