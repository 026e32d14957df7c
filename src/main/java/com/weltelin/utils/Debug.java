/*
 * FLOOD goes to Log.v, and every other level, HIGH included, goes to Log.d. The message is written
 * as "tag: message", so the tests can match a whole "...::ID=x: Ad loaded" string.
 */
package com.weltelin.utils;

import android.util.Log;

/**
 * Writes the caller's tag and message to Android's log under Constants.APP_TAG.
 */
public class Debug
{
	public enum DebugLevel
	{
		HIGH,
		FLOOD
	}

	public static void Log(String a_tag, DebugLevel a_level, String a_message)
	{
		if (a_level == DebugLevel.FLOOD)
			Log.v(Constants.APP_TAG, a_tag + ": " + a_message);
		else
			Log.d(Constants.APP_TAG, a_tag + ": " + a_message);
	}

	/**
	 * Warnings take no level and always go to Log.w.
	 */
	public static void LogWarning(String a_tag, String a_message)
	{
		Log.w(Constants.APP_TAG, a_tag + ": " + a_message);
	}
}
