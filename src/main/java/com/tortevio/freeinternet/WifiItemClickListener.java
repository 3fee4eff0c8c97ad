/*
 * Opens MapWifiScreen for the tapped wifi entry and passes the item as the item_wifi extra.
 */
package com.tortevio.freeinternet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tortevio.item.ObjectWifi;

class WifiItemClickListener implements AdapterView.OnItemClickListener{
		final MainScreen mainScreen;
		WifiItemClickListener(MainScreen mainScreen) {
			this.mainScreen = mainScreen;
		}

		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			// Example: with the header present, tapping position 3 opens adapter item 2, and
			// tapping position 0, the header, does nothing. Without the header, the position maps
			// straight to the adapter item.
			if(mainScreen.wifiNetworkInfo.isConnected()){
				// the list has a header row when connected to wifi
				if(position>0){
					ObjectWifi item=(ObjectWifi)mainScreen.wifiAdapter.getItem(position-1);
					Intent intent=new Intent(mainScreen,MapWifiScreen.class);
					intent.putExtra("item_wifi", item);
					mainScreen.startActivity(intent);
				}
			}else {
				ObjectWifi item = (ObjectWifi) mainScreen.wifiAdapter.getItem(position);
				Intent intent = new Intent(mainScreen, MapWifiScreen.class);
				intent.putExtra("item_wifi", item);
				mainScreen.startActivity(intent);
			}
		}
	}
