/*
 * Builds a tracking URL on top of as. The URL goes to the as constructor and the replay count to
 * the inherited a(int). Chained setters then fill in the flags and the template. a() either adds
 * the &cp parameter to super.a() or, when flag a is false, returns only the replay text.
 */
package com.startapp.android.publish.tracking.model;

import com.startapp.android.publish.l.as;

public class l extends as {

	private int b;

	private boolean c;
	private String d;
	protected boolean a;

	public l(String trackingUrl, int b, int replayCount) {
		super(trackingUrl);
		a(replayCount);
		this.b = b;
	}

	public l a(boolean c) {
		this.c = c;
		return this;
	}
	
	@Override
	public String a() {
		return d(d());
	}
	
	public l b(boolean a){
		this.a=a;
		return this;
	}

	public l c(String d) {
		this.d = d;
		return this;
	}

	// When enabled, fills the replay count into the replay parameter template,
	// falling back to the base class text when there is no template
	@Override
	protected String c() {
		String replayText = "";
		if (this.c) {
			if (d != null) {
				// If the inherited b() gives 4, every occurrence of the placeholder becomes 4 and
				// the rest of the template is kept unchanged.
				replayText = d.replace("%startapp_replay_count%", Integer.toString(b())); 
			} else {
				return super.c();
			}
		}
		return replayText;
	}

	
	protected String d() {
		return "&cp=" + b;
	}
	
	// Appends the given parameters to the base url, or uses the replay text instead
	protected String d(String s) {
		return a ? super.a() + s : c();
	}

	public boolean f() {
		return a;
	}

}
