/*
 * Checks the text two tracking url types build from their parameters, and that the video details'
 * toString lists impression urls placed in its private fields by reflection.
 */
package com.startapp.android.publish.tracking.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class TrackingUrlTest {
    @Test
    public void composesTheTrackingUrlFromItsParameters() {
        f url = new f("http://track.example/v", 3, 2, 4, new g("interstitial"));
        url.b(true);
        // The expectation carries 3 as cp, the position's text as po and 4 as pn; the 2 does not
        // appear.
        assertEquals("http://track.example/v&cp=3&po=interstitial&pn=4", url.a());

        l replay = new l("http://track.example/v", 3, 2).a(true).c("&rp=%startapp_replay_count%");
        // Expects the placeholder in the template to come back as 2, the third constructor
        // argument.
        assertEquals("&rp=2", replay.a());
    }

    @Test
    public void videoTrackingDetailsListsItsUrls() throws Exception {
        b_2 impression = new b_2();
        // Field b is declared on j, the superclass of b_2, so it is looked up there.
        Field trackingUrl = j.class.getDeclaredField("b");
        trackingUrl.setAccessible(true);
        trackingUrl.set(impression, "http://track.example/impression");
        VideoTrackingDetails details = new VideoTrackingDetails();
        Field impressionUrls = VideoTrackingDetails.class.getDeclaredField("c");
        impressionUrls.setAccessible(true);
        impressionUrls.set(details, new b_2[]{impression});

        assertTrue(details.toString().contains("impressionUrls=[trackingSource=null, trackingUrl=http://track.example/impression,"));
        assertTrue(details.toString().contains("fractionTrackingUrls=, "));
    }
}
