/*
 * Stores whatever is passed to each overloaded a setter in a protected field for subclasses to
 * read; each setter only assigns, so a later call replaces the earlier value.
 */
package com.startapp.android.publish.n.b;

/**
 * Base implementation of {@link e} that keeps the values passed to its setters.
 */
public abstract class a_2 implements e {
	protected h d_3;
	protected f f;
	protected g e;
	protected i c_3;
	protected j b;
	protected String a;

	@Override
	public void a(f f) {
		this.f = f;
	}

	@Override
	public void a(g e) {
		this.e = e;
	}

	@Override
	public void a(h d_3) {
		this.d_3 = d_3;
	}

	@Override
	public void a(i c_3) {
		this.c_3 = c_3;
	}

	@Override
	public void a(j b) {
		this.b = b;
	}

	@Override
	public void a(String a) {
		this.a = a;
	}

}
