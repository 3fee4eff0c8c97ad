package com.startapp.android.publish.tracking.model;

/**
 * A tracking url of a video event.
 */
public class b_2 extends j {
}
