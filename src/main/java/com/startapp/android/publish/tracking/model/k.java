package com.startapp.android.publish.tracking.model;

import java.io.Serializable;

/**
 * The source of a tracking url.
 */
public class k implements Serializable {
}
