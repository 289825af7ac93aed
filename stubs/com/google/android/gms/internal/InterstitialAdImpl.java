// Stand-in for the ad network's SDK: the real service is not rebuilt here. The interstitial is
// loaded when the main looper next runs, as a network answers later; showing it only logs.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class InterstitialAdImpl
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAdImpl(Context context)
	{
	}

	/** Shows the loaded ad. */
	public final void show()
	{
		if (loaded) {
			loaded = false;
			Log.i("Ads", "interstitial shown: " + adUnitId);
		}
	}

	public final void setAdListener(AdListener listener)
	{
		adListener = listener;
	}

	public final void a(aaj listener)
	{
	}

	public final void a(RewardedVideoAdListener listener)
	{
	}

	public final void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public final void loadAd(AdRequest request)
	{
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (adListener != null) {
					// Only onAdLoaded is ever called; the failure, open and close callbacks of the
					// SDK never arrive.
					adListener.onAdLoaded();
				}
			}
		});
	}

	public final void a(boolean enabled)
	{
	}

	public final void b(boolean enabled)
	{
	}
}
