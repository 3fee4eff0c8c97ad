/*
 * Extends l's URL with &po, from g's toString, and &pn, from c, after &cp. For example, cp 3, c 2
 * and g printing X give &cp=3&po=X&pn=2, which is passed to l.d(String).
 */
package com.startapp.android.publish.tracking.model;

public class f extends l {

	private g b;
	private int c;

	public f(String trackingUrl, int cp, int replayCount, int c, g b) {
		super(trackingUrl, cp, replayCount);
		this.c = c;
		this.b = b;
	}

	private String g() {
		return "&pn=" + a_();
	}

	private String h() {
		return "&po=" + e().toString();
	}

	@Override
	public String a() {
		return d(d() + h() + g());
	}

	public int a_() {
		return c;
	}

	public g e() {
		return b;
	}

}
