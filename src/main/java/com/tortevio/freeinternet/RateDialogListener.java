/*
 * Handles the rate dialog's OK button. It records that the app was rated, so the dialog no longer
 * appears on back, then finishes the main screen and opens the store page.
 */
package com.tortevio.freeinternet;

import android.content.DialogInterface;

import com.tortevio.util.AppPrefs;

class RateDialogListener implements DialogInterface.OnClickListener {
		final MainScreen mainScreen;

		RateDialogListener(MainScreen mainScreen) {
			this.mainScreen = mainScreen;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			AppPrefs.setRateApp(mainScreen, true);
			mainScreen.finish();
			mainScreen.openRatingPage();
		}
	}
