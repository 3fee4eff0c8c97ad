/*
 * Entry screen that waits for a GPS position before opening the main list. Each onResume checks
 * whether the GPS provider is enabled. If it is and LocationHelper returns a location, it saves
 * latitude and longitude in AppPrefs, passes them as extras to MainScreen and finishes. If
 * LocationHelper returns null, the screen stays until a later resume. With GPS off it shows a
 * dialog that can't be cancelled, whose buttons either exit or open location settings, and coming
 * back from settings runs onResume again.
 */
package com.tortevio.freeinternet;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.tortevio.util.AppPrefs;
import com.tortevio.util.LocationHelper;

public class SplashScreen extends AppCompatActivity{
	private long startTime;
	public void showLocationDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Bật định vị để lấy vị trí chính xác");
		builder.setNegativeButton("NO", new LocationCancelListener(this));
		builder.setPositiveButton("OK", new LocationSettingsListener(this));
		builder.setCancelable(false);
		builder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		startTime = System.currentTimeMillis();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Settings.Secure.isLocationProviderEnabled(getContentResolver(), LocationManager.GPS_PROVIDER)) {
			Location location = LocationHelper.getBestLocation(this);
			if (location != null) {
				AppPrefs.setLatitude(this, location.getLatitude());
				AppPrefs.setLongitude(this, location.getLongitude());
				Intent intent = new Intent(this, MainScreen.class);
				intent.putExtra("lat", location.getLatitude());
				intent.putExtra("lng", location.getLongitude());
				startActivity(intent);
				finish();
			}

		}else {
			showLocationDialog();
		}
	}
}
