/*
 * The shared log tag and the table from banner type to SDK size. The static block fills the map
 * once, when the class is first used. A lookup with null or an unmapped type returns null instead
 * of throwing, since EnumMap.get answers null for a key it cannot hold.
 */
package com.weltelin.utils;

import java.util.EnumMap;
import java.util.Map;

import com.google.android.gms.ads.AdSize;
import com.weltelin.admob.catalog.EBannerAdType;

public class Constants
{
	/**
	 * Debug writes every line under this tag, and the tests read the log back by it.
	 */
	public static final String APP_TAG = "WeltelinAdmob";

	/**
	 * Being an EnumMap, it keeps entries in the enum's declaration order.
	 */
	public static final Map<EBannerAdType, AdSize> AdvSizeInternal_Map_2_GoogleSize = new EnumMap<>(EBannerAdType.class);

	static
	{
		AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.BANNER, AdSize.BANNER);
		AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.LARGE_BANNER, AdSize.LARGE_BANNER);
		AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.MEDIUM_RECTANGLE, AdSize.MEDIUM_RECTANGLE);
		AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.FULL_BANNER, AdSize.FULL_BANNER);
		AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.LEADERBOARD, AdSize.LEADERBOARD);
	}
}
