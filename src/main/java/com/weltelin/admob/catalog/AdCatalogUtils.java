/*
 * Every call builds a new request with the default options.
 */
package com.weltelin.admob.catalog;

import com.google.android.gms.ads.AdRequest;

public class AdCatalogUtils
{
	public static AdRequest createAdRequest()
	{
		return new AdRequest.Builder().build();
	}
}
