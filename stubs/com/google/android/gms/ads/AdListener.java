// Stand-in for the ad network's SDK: the real service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the SDK's class also has closed, failed and opened callbacks.
 */
public abstract class AdListener
{
	/** Called when an ad has loaded. */
	public void onAdLoaded()
	{
	}
}
