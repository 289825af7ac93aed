/*
 * Static entry points that hand ad start-up and rewarded-video creation to the single
 * MobileAdsImpl returned by getInstance. The two-argument initialize is the three-argument one
 * with null options. Settings only carries a SettingsConfig through to the impl.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.internal.MobileAdsImpl;
import com.google.android.gms.internal.SettingsConfig;

public class MobileAds
{
	public static void initialize(Context context, String appId)
	{
		initialize(context, appId, null);
	}

	@Deprecated
	public static void initialize(Context context, String appId, Settings options)
	{
		// Options are optional. Without them, MobileAdsImpl receives a null config.
		SettingsConfig config = null;
		if (options != null) {
			config = options.getConfig();
		}
		MobileAdsImpl.getInstance().initialize(context, appId, config);
	}

	/**
	 * Each call asks the impl again, so whether callers share one ad object depends on
	 * MobileAdsImpl.
	 */
	public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
	{
		return MobileAdsImpl.getInstance().getRewardedVideoAdInstance(context);
	}

	public static final class Settings
	{
		private SettingsConfig config;

		final SettingsConfig getConfig()
		{
			return this.config;
		}
	}
}
