/*
 * Handles the location dialog's OK button by closing the dialog and opening the system location
 * settings. When the user comes back, the splash screen's onResume checks the GPS provider again.
 */
package com.tortevio.freeinternet;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements DialogInterface.OnClickListener {
		final SplashScreen splashScreen;

		LocationSettingsListener(SplashScreen splashScreen) {
			this.splashScreen = splashScreen;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			splashScreen.startActivityForResult(intent, 10);
		}
	}
