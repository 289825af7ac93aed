// Stand-in for the ad network's SDK: the real service is not rebuilt here. The settings object.
package com.google.android.gms.internal;

public final class SettingsConfig
{
}
