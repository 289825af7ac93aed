package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.internal.ade;
import com.google.android.gms.internal.adg;

public class MobileAds
{
	public static void a(Context context, String s)
	{
		a(context, s, null);
	}

	@Deprecated 
	public static void a(Context context, String s, a options) {
		// Options are optional. Without them, ade receives a null config.
		adg config = null;
	if (options != null) {
	config = options.a();
	}
	ade.a().a(context, s, config);
	}

	public static RewardedVideoAd a(Context context)
	{
		return ade.a().a(context);
	}

	public static final class a
	{
		private adg a;

		final adg a() {
	return this.a;
	}
	}
}
