// Stand-in for the ad network's SDK: the real service is not rebuilt here.
package com.google.android.gms.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class ade
{
	private static final ade instance = new ade();

	public static ade a()
	{
		return instance;
	}

	public final void a(Context context, String appId, adg settings)
	{
		Log.i("Ads", "initialised for " + appId);
	}

	public final RewardedVideoAd a(Context context)
	{
		return new RewardedVideoAd();
	}
}
