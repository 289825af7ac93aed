package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.internal.ade;
import com.google.android.gms.internal.adg;

public class MobileAds
{
	public static void initialize(Context context, String appId)
	{
		initialize(context, appId, null);
	}

	@Deprecated 
	public static void initialize(Context context, String appId, Settings options) {
		// Options are optional. Without them, ade receives a null config.
		adg config = null;
	if (options != null) {
	config = options.a();
	}
	ade.a().a(context, appId, config);
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
	{
		return ade.a().a(context);
	}

	public static final class Settings
	{
		private adg a;

		final adg a() {
	return this.a;
	}
	}
}
