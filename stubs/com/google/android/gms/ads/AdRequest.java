// Stand-in for the ad network's SDK: the real service is not rebuilt here.
package com.google.android.gms.ads;

public final class AdRequest
{
	final AdRequest a()
	{
		return this;
	}

	public static final class Builder
	{
		/**
		 * Builds an empty request; the SDK's Builder also takes keywords and test devices.
		 */
		public final AdRequest build()
		{
			return new AdRequest();
		}
	}
}
