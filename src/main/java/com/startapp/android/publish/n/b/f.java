package com.startapp.android.publish.n.b;

/**
 * A listener that a video player is handed.
 */
public interface f {
}
