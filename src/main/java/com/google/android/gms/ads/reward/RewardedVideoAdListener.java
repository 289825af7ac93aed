package com.google.android.gms.ads.reward;

/**
 * Implementers must define all seven callbacks, since none has a default.
 */
public abstract interface RewardedVideoAdListener
{
	public abstract void onRewardedVideoAdFailedToLoad(int value);

	public abstract void onRewarded(RewardItem item);

	public abstract void j();

	public abstract void k();

	public abstract void l();

	public abstract void onRewardedVideoAdClosed();

	public abstract void n();
}
