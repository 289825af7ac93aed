package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.internal.t;
import com.google.android.gms.internal.aaj;
import com.google.android.gms.internal.add;

public final class InterstitialAd
{
	private final add a;

	public InterstitialAd(Context context)
	{
		this.a = new add(context);
	t.a(context, "Context cannot be null");
	}

	public final void show()
	{
		this.a.a();
	}

	public final void setAdListener(AdListener listener)
	{
		this.a.a(listener);
	// A listener that also implements aaj is registered on both paths. Passing null clears the aaj
	// registration as well.
	if ((listener != null) && ((listener instanceof aaj))) {
	this.a.a((aaj)listener);
	}
	else if (listener == null) {
	this.a.a((aaj)null);
	}
	}

	public final void loadAd(AdRequest request)
	{
		this.a.a(request.a());
	}

	public final void a(RewardedVideoAdListener listener)
	{
		this.a.a(listener);
	}

	public final void setAdUnitId(String adUnitId)
	{
		this.a.a(adUnitId);
	}

	public final void a(boolean enabled)
	{
		this.a.a(enabled);
	}

	public final void b(boolean enabled)
	{
		this.a.b(enabled);
	}
}
