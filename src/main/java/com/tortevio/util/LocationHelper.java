package com.tortevio.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

import com.tortevio.background.LocationManagerService;

public class LocationHelper {

	/**
	 * Returns the GPS location, or else the network location; when neither is
	 * available, asks the user to turn location on and returns null.
	 */
	public static Location getBestLocation(Context mContext) {

		LocationManagerService locationManagerHolder = new LocationManagerService(mContext);
		
		Location gpslocation = locationManagerHolder.getLocation(LocationManager.GPS_PROVIDER);
		
		Location networkLocation = locationManagerHolder.getLocation(LocationManager.NETWORK_PROVIDER);
		
		if (gpslocation != null ) {
			
			Toast.makeText(mContext,"GPS Location", Toast.LENGTH_SHORT).show();
			return gpslocation;
		}else if(networkLocation != null){
			Toast.makeText(mContext,"Network Location", Toast.LENGTH_SHORT).show();
		
			return networkLocation;
		} else {
			
			Toast.makeText(mContext,"b\u1eadt location \u0111i m\u1ea5y pa", Toast.LENGTH_SHORT).show();
			locationManagerHolder.onLocationUnavailable();
			return null;
		}

	}
}
