package com.vdroid.ads.services;

import android.content.Context;

/**
 * Stand-in for the ad SDK's update check, which is not rebuilt here. HotMenu calls it on every
 * launch; this one checks nothing and offers no update.
 */
public class CheckUpdateService {
	public static void checkUpdate(Context context) {
	}
}
