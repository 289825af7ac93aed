/*
 * The callbacks a rewarded video ad delivers to its listener, among them a failed load, the reward
 * and the close.
 */
package com.google.android.gms.ads.reward;

/**
 * Implementers must define all seven callbacks, since none has a default.
 */
public interface RewardedVideoAdListener
{
	void onRewardedVideoAdFailedToLoad(int value);

	void onRewarded(RewardItem item);

	void j();

	void k();

	void l();

	void onRewardedVideoAdClosed();

	void n();
}
