/*
 * Banner sizes; Constants maps each one to the SDK AdSize of the same name.
 */
package com.weltelin.admob.catalog;

public enum EBannerAdType
{
	BANNER,
	LARGE_BANNER,
	MEDIUM_RECTANGLE,
	FULL_BANNER,
	LEADERBOARD
}
