/*
 * The ad type kept by setAdvType; banners are the only type listed.
 */
package com.weltelin.admob.catalog;

public enum EAdType
{
	BANNER
}
