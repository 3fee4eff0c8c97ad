/*
 * Receives the search result on the main thread and copies it into MainScreen's shared wifis list
 * in place, so the adapter keeps working on the same list object.
 */
package com.tortevio.freeinternet;

import android.view.View;

import com.tortevio.item.ObjectWifi;
import com.tortevio.network.WifiListCallback;

import java.util.ArrayList;

class WifiLoadedListener implements WifiListCallback {
		final MainScreen mainScreen;
		WifiLoadedListener(MainScreen mainScreen) {
			this.mainScreen = mainScreen;
		}

		@Override
		public void onWifiListLoaded(ArrayList<ObjectWifi> result) {
			// An empty result shows the notice text and empties the list; otherwise the notice is
			// hidden.
			if(result.size()==0){
				mainScreen.notifyText.setVisibility(View.VISIBLE);
				mainScreen.wifis.clear();
				mainScreen.wifiAdapter.updateList(mainScreen.wifis);
			}else{
				mainScreen.notifyText.setVisibility(View.INVISIBLE);
				mainScreen.wifis.clear();
				mainScreen.wifis.addAll(result);
				mainScreen.wifiAdapter.updateList(mainScreen.wifis);
			}
		}
	}
