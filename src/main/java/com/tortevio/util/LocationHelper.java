/*
 * Picks a device location by asking LocationManagerService for a GPS fix first and a network fix
 * second. A toast names the source that was chosen.
 */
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
	public static Location getBestLocation(Context context) {

		LocationManagerService locationService = new LocationManagerService(context);
		
		// Both providers are queried before either result is checked. GPS wins whenever it has a
		// fix, with no comparison of age or accuracy.
		Location gpsLocation = locationService.getLocation(LocationManager.GPS_PROVIDER);
		
		Location networkLocation = locationService.getLocation(LocationManager.NETWORK_PROVIDER);
		
		if (gpsLocation != null ) {
			
			// Toast.makeText needs a Looper on the calling thread, so call this from the main
			// thread.
			Toast.makeText(context,"GPS Location", Toast.LENGTH_SHORT).show();
			return gpsLocation;
		}else if(networkLocation != null){
			Toast.makeText(context,"Network Location", Toast.LENGTH_SHORT).show();
		
			return networkLocation;
		} else {
			
			Toast.makeText(context,"b\u1eadt location \u0111i m\u1ea5y pa", Toast.LENGTH_SHORT).show();
			locationService.onLocationUnavailable();
			return null;
		}

	}
}
