// Stand-in for the ad network's SDK: the real service is not rebuilt here.
package com.google.android.gms.internal;

public interface aaj
{
}
