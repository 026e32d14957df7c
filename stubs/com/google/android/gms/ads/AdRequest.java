// Stand-in for the Google Mobile Ads SDK and its ad service, which can't be had here: only what this project calls.
package com.google.android.gms.ads;

public final class AdRequest
{
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	private AdRequest() {}

	public static final class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
