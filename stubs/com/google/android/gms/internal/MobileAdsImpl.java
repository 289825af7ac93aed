// Stand-in for the ad network's SDK: the real service is not rebuilt here.
package com.google.android.gms.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAdsImpl
{
	private static final MobileAdsImpl instance = new MobileAdsImpl();

	public static MobileAdsImpl getInstance()
	{
		return instance;
	}

	public final void initialize(Context context, String appId, SettingsConfig settings)
	{
		Log.i("Ads", "initialised for " + appId);
	}

	public final RewardedVideoAd getRewardedVideoAdInstance(Context context)
	{
		// Returns a new ad on every call, whereas the SDK hands out one shared instance.
		return new RewardedVideoAd();
	}
}
