/*
 * Reads and writes the rate-app flag and the last latitude and longitude in the private
 * preferences file wifi_chua. The keys are rateapp, lat_location and long_location. Each setter
 * commits synchronously, so the value is written when the setter returns.
 */
package com.tortevio.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
	
	public static void setLatitude(Context context,double latitude) {

		SharedPreferences prefs = context.getSharedPreferences("wifi_chua",
																Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// coordinates are stored as floats
		editor.putFloat("lat_location", (float) latitude);
		
		editor.commit();

	}
		
	public static void setRateApp(Context context,boolean isRate) {
		
		SharedPreferences prefs = context.getSharedPreferences("wifi_chua",
				Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
	
			editor.putBoolean("rateapp", isRate);
	
			editor.commit();
	
		}
	
	public static boolean getRateApp(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("wifi_chua",
											Context.MODE_PRIVATE);

		// Reads false until setRateApp has been called.
		return prefs.getBoolean("rateapp", false);
	}

	public static double getLatitude(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("wifi_chua",
															Context.MODE_PRIVATE);

		// Returns 0 when nothing is stored, so an unset value and a real 0 look the same. Stored
		// values come back as floats widened to double, with about seven significant digits, so
		// 10.123456789 reads back near 10.123457.
		return prefs.getFloat("lat_location", 0);
	}
	public static void setLongitude(Context context,double longitude) {

		SharedPreferences prefs = context.getSharedPreferences("wifi_chua",
																Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putFloat("long_location", (float) longitude);
		
		editor.commit();
	}
	public static double getLongitude(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("wifi_chua",
															Context.MODE_PRIVATE);

		return prefs.getFloat("long_location", 0);
	}
}
