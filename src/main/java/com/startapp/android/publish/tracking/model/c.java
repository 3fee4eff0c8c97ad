package com.startapp.android.publish.tracking.model;

/**
 * A fraction tracking url of a video.
 */
public class c extends j {
}
