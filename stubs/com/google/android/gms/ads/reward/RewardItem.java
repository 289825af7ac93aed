// Stand-in for the ad network's SDK: the real service is not rebuilt here.
package com.google.android.gms.ads.reward;

/**
 * An empty class, whereas the SDK's RewardItem is an interface giving a type and an amount.
 */
public final class RewardItem
{
}
