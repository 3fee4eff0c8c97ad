/*
 * Holds a url and a replay count; the count stays 0 until a(int) sets it, and c renders it, so a
 * count of 2 gives &rc=2.
 */
package com.startapp.android.publish.l;

import java.io.Serializable;

/**
 * A tracking url with the count of replays it is sent for.
 */
public class as implements Serializable {

	private String a;
	private int b;

	public as(String url) {
		this.a = url;
	}

	public void a(int replayCount) {
		this.b = replayCount;
	}

	public int b() {
		return b;
	}

	public String a() {
		return a;
	}

	// the default replay text
	protected String c() {
		return "&rc=" + b;
	}
}
