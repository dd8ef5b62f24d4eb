package com.vdroid.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's configuration service, which is not rebuilt here. HotMenu starts it
 * on every launch; this one does nothing, so the app runs without ads.
 */
public class ConfigService {
	public static void startService(Context context) {
	}
}
