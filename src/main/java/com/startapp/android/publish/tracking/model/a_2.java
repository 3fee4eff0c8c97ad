package com.startapp.android.publish.tracking.model;

/**
 * An absolute tracking url of a video.
 */
public class a_2 extends j {
}
