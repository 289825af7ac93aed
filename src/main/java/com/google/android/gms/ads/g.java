package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.c;
import com.google.android.gms.common.internal.t;
import com.google.android.gms.internal.aaj;
import com.google.android.gms.internal.add;

public final class g
{
	private final add a;

	public g(Context context)
	{
		this.a = new add(context);
	t.a(context, "Context cannot be null");
	}

	public final void a()
	{
		this.a.a();
	}

	public final void a(a_2 listener)
	{
		this.a.a(listener);
	// A listener that also implements aaj is registered on both paths. Passing null clears the aaj
	// registration as well.
	if ((listener != null) && ((listener instanceof aaj))) {
	this.a.a((aaj)listener);
	}
	else if (listener == null) {
	this.a.a((aaj)null);
	}
	}

	public final void a(c_2 listener)
	{
		this.a.a(listener.a());
	}

	public final void a(c listener)
	{
		this.a.a(listener);
	}

	public final void a(String s)
	{
		this.a.a(s);
	}

	public final void a(boolean enabled)
	{
		this.a.a(true);
	}

	public final void b(boolean enabled)
	{
		this.a.b(enabled);
	}
}
