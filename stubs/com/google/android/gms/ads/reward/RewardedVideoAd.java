// Stand-in for the ad network's SDK: the real service is not rebuilt here. A requested ad is
// loaded when the main looper next runs, as a network answers later, and showing it rewards at once.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public final void setRewardedVideoAdListener(RewardedVideoAdListener listener)
	{
		this.listener = listener;
	}

	public final void loadAd(String adUnitId, AdRequest request)
	{
		// Ignores the unit id and the request, and never reports a finished load to the listener,
		// unlike the SDK.
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
			}
		});
	}

	/** Whether an ad is loaded. */
	public final boolean isLoaded()
	{
		return loaded;
	}

	/** Shows the loaded ad: the viewer is rewarded, then the ad closes and is used up. */
	public final void show()
	{
		if (loaded) {
			loaded = false;
			// Rewards and closes at once, with no video and no null check on listener.
			listener.onRewarded(new RewardItem());
			listener.onRewardedVideoAdClosed();
		}
	}

	public final void pause(Context context)
	{
		Log.i("Ads", "rewarded ad paused");
	}

	public final void resume(Context context)
	{
		Log.i("Ads", "rewarded ad resumed");
	}
}
