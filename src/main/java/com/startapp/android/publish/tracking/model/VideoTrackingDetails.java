/*
 * Holds the tracking URL arrays for one video ad: fraction-based and absolute progress lists, plus
 * one array for each playback event. Each array is returned by a one-letter getter. toString
 * prints every array through the a(j[]) helper. Because of that helper, each array's element type
 * has to be a subclass of j.
 */
package com.startapp.android.publish.tracking.model;

import com.startapp.android.publish.h.e;

import java.io.Serializable;
import java.util.Arrays;

public class VideoTrackingDetails implements Serializable {

    /**
     * fraction tracking urls for the video
     */
    @e(b = c.class)
    private c[] a;

    /**
     * absolute tracking urls for the video
     */
    @e(b = a_2.class)
    private a_2[] b;

    /**
     * Tracking url for an impression event
     */
    @e(b = b_2.class)
    private b_2[] c;

    /**
     * Tracking url for creativeView event
     */
    @e(b = b_2.class)
    private b_2[] d;

    /**
     * TRacking url for mute sound event
     */
    @e(b = b_2.class)
    private b_2[] e;

    /**
     * TRacking url for unmute sound event
     */
    @e(b = b_2.class)
    private b_2[] f;

    /**
     * Tracking url for a pause video event
     */
    @e(b = b_2.class)
    private b_2[] g;

    /**
     * Tracking url for a resume video event
     */
    @e(b = b_2.class)
    private b_2[] h;

    /**
     * Tracking url for video skipped event
     */
    @e(b = b_2.class)
    private b_2[] i;

    /**
     * Tracking url for video closed event
     */
    @e(b = b_2.class)
    private b_2[] j;

    /**
     * Tracking url for post-roll impression
     */
    @e(b = b_2.class)
    private b_2[] k;

    /**
     * Tracking urls for post-roll closed
     */
    @e(b = b_2.class)
    private b_2[] l;

    /**
     * Tracking urls for rewarded
     */
    @e(b = b_2.class)
    private b_2[] m;

    /**
     * Tracking urls for video clicked
     */
    @e(b = b_2.class)
    private b_2[] n;

    /**
     * Tracking urls for inline error tracking
     */
    @e(b = b_2.class)
    private b_2[] o;

    /**
     * Formats one array for toString. A null array becomes the empty string. Otherwise
     * Arrays.toString wraps the elements' own toString texts in brackets with comma separators, so
     * two elements give [x, y] and an empty array gives [].
     */
    private String a(j[] urls) {
        return urls != null ? Arrays.toString(urls) : "";
    }

    /**
     * @return the fractionTrackingUrls
     */
    public c[] a() {
        return a;
    }

    /**
     * @return the absoluteTrackingUrls
     */
    public a_2[] b() {
        return b;
    }

    /**
     * @return the impressionUrls
     */
    public b_2[] c() {
        return c;
    }

    /**
     * @return the soundUnmuteUrls
     */
    public b_2[] d() {
        // Returns field f, not d. The getter letters do not follow the field letters here.
        return f;
    }

    /**
     * @return the creativeViewUrls
     */
    public b_2[] e() {
        // Returns d, the creativeView array, although field e holds the mute URLs.
        return d;
    }

    /**
     * @return the soundMuteUrls
     */
    public b_2[] f() {
        // Returns e, the mute array. Check the return statement before swapping any of these three
        // getters.
        return e;
    }

    /**
     * @return the videoPausedUrls
     */
    public b_2[] g() {
        return g;
    }

    /**
     * @return the videoResumedUrls
     */
    public b_2[] h() {
        return h;
    }

    /**
     * @return the videoSkippedUrls
     */
    public b_2[] i() {
        return i;
    }

    /**
     * @return the videoClosedUrls
     */
    public b_2[] j() {
        return j;
    }

    /**
     * @return the videoPostRollImpressionUrls
     */
    public b_2[] k() {
        return k;
    }

    /**
     * @return the videoPostRollClosedUrls
     */
    public b_2[] l() {
        return l;
    }

    /**
     * @return the videoRewardedUrls
     */
    public b_2[] m() {
        return m;
    }

    /**
     * @return the videoClickTrackingUrls
     */
    public b_2[] n() {
        return n;
    }

    /**
     * @return the inlineErrorTrackingUrls
     */
    public b_2[] o() {
        return o;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, a through o, each labelled with the long name from
        // its getter's doc. A null array prints as an empty value, such as impressionUrls=, not as
        // null.
        return "VideoTrackingDetails [fractionTrackingUrls=" + a(a)
                + ", absoluteTrackingUrls=" + a(b) + ", impressionUrls="
                + a(c) + ", creativeViewUrls=" + a(d)
                + ", soundMuteUrls=" + a(e)
                + ", soundUnmuteUrls=" + a(f)
                + ", videoPausedUrls=" + a(g) + ", videoResumedUrls=" + a(h)
                + ", videoSkippedUrls=" + a(i) + ", videoClosedUrls=" + a(j) + ", videoPostRollImpressionUrls=" + a(k)
                + ", videoPostRollClosedUrls=" + a(l) + ", videoRewardedUrls=" + a(m)
                + ", videoClickTrackingUrls=" + a(n)
                + ", inlineErrorTrackingUrls=" + a(o) + "]";
    }
}
