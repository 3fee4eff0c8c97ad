package com.mobiads.me;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the MobiAds ad service (not served here): init only logs; no ad is fetched or shown.
 */
public class AdsManager {
    public static void init(Context context, String appId) {
        Log.i("AdsManager", "ads stand-in: init " + appId);
    }
}
