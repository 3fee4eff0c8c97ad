/*
 * Each a overload hands a player one listener type, or its source string.
 */
package com.startapp.android.publish.n.b;

/**
 * Takes the listeners and the source of a video player.
 */
public interface e {
	void a(f f);

	void a(g e);

	void a(h d);

	void a(i c);

	void a(j b);

	void a(String a);
}
