/*
 * Handles the location dialog's NO button by closing the dialog and finishing the splash screen,
 * so no position gets saved.
 */
package com.tortevio.freeinternet;

import android.content.DialogInterface;

class LocationCancelListener implements DialogInterface.OnClickListener {
		final SplashScreen splashScreen;

		LocationCancelListener(SplashScreen splashScreen) {
			this.splashScreen = splashScreen;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			splashScreen.finish();
		}
	}
