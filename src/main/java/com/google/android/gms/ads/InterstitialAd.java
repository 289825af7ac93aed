/*
 * A thin front for an interstitial ad that forwards every call to the InterstitialAdImpl it builds
 * in its constructor, so all ad state lives in that impl and not here. A caller sets the unit id
 * and listener, loads a request, and later calls show. Whether show does anything without a
 * finished load is decided by the impl.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.aaj;
import com.google.android.gms.internal.InterstitialAdImpl;

public final class InterstitialAd
{
	private final InterstitialAdImpl impl;

	public InterstitialAd(Context context)
	{
		this.impl = new InterstitialAdImpl(context);
		Preconditions.checkNotNull(context, "Context cannot be null");
	}

	public final void show()
	{
		this.impl.show();
	}

	/**
	 * A listener that is neither null nor an aaj leaves any earlier aaj registration on the impl
	 * in place.
	 */
	public final void setAdListener(AdListener listener)
	{
		this.impl.setAdListener(listener);
		// A listener that also implements aaj is registered on both paths. Passing null clears the aaj
		// registration as well.
		if (listener != null && listener instanceof aaj) {
			this.impl.a((aaj)listener);
		}
		else if (listener == null) {
			this.impl.a((aaj)null);
		}
	}

	public final void loadAd(AdRequest request)
	{
		this.impl.loadAd(request.a());
	}

	public final void a(RewardedVideoAdListener listener)
	{
		this.impl.a(listener);
	}

	public final void setAdUnitId(String adUnitId)
	{
		this.impl.setAdUnitId(adUnitId);
	}

	public final void a(boolean enabled)
	{
		this.impl.a(enabled);
	}

	public final void b(boolean enabled)
	{
		this.impl.b(enabled);
	}
}
