/*
 * Each onCreate overwrites the one static reference. A recreated activity therefore replaces the
 * old one, and the field stays null until the first create.
 */
package com.weltelin.admob;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity that the ads are shown in. It registers itself as MainActivity, which gives every ad
 * its context and content view.
 */
public class AdmobActivity extends Activity
{
	public static Activity MainActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MainActivity = this;
	}
}
