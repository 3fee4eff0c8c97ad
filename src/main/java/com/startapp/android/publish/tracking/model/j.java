/*
 * Abstract serializable holder for one tracking URL, with its source, a replay parameter and a
 * flag for appending it. VideoTrackingDetails prints arrays of it through this toString.
 */
package com.startapp.android.publish.tracking.model;

import com.startapp.android.publish.h.e;

import java.io.Serializable;

public abstract class j implements Serializable {

    @e(b = k.class)
    private k a;
    private String b;

    private String c;
    private boolean d;

    /**
     * @return the trackingUrl
     */
    public String b() {
        return b;
    }

    /**
     * @return the appendReplayParameter flag
     */
    public boolean c() {
        // The getter letters are crossed: c() returns field d and d() returns field c.
        return d;
    }

    /**
     * @return the replayParameter
     */
    public String d() {
        return c;
    }

    /**
     * @return the trackingSource
     */
    public k e() {
        return a;
    }

    @Override
    public String toString() {
        return "trackingSource=" + a + ", trackingUrl=" + b + ", replayParameter="
                + c + ", appendReplayParameter=" + d;
    }
}
