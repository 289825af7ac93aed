package com.google.android.gms.ads.reward;

/**
 * Implementers must define all seven callbacks, since none has a default.
 */
public abstract interface c
{
	public abstract void a(int value);

	public abstract void a(a item);

	public abstract void j();

	public abstract void k();

	public abstract void l();

	public abstract void m();

	public abstract void n();
}
