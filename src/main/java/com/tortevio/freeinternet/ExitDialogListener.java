/*
 * Handles the rate dialog's NO button by closing the dialog, then finishing the main screen so the
 * app exits.
 */
package com.tortevio.freeinternet;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
		final MainScreen mainScreen;

		ExitDialogListener(MainScreen mainScreen) {
			this.mainScreen = mainScreen;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			mainScreen.finish();
		}
	}
