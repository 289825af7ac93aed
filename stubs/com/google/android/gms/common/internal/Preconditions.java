// Stand-in for the ad network's SDK: the real service is not rebuilt here.
package com.google.android.gms.common.internal;

public final class Preconditions
{
	public static void checkNotNull(Object reference, String message)
	{
		if (reference == null) {
			throw new NullPointerException(message);
		}
	}
}
