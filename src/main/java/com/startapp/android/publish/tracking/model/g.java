/*
 * Wraps one string that toString returns unchanged, so the position text is exactly what was
 * passed in.
 */
package com.startapp.android.publish.tracking.model;

import java.io.Serializable;

/**
 * The position of an ad, whose text is sent as &po=.
 */
public class g implements Serializable {

	private String a;

	public g(String a) {
		this.a = a;
	}

	@Override
	public String toString() {
		return a;
	}
}
