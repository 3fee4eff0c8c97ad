/*
 * Callback that receives the list of wifi entries found by a search.
 */
package com.tortevio.network;

import com.tortevio.item.ObjectWifi;

import java.util.ArrayList;

public interface WifiListCallback {
    public void onWifiListLoaded(ArrayList<ObjectWifi> wifis);
}
