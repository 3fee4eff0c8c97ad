/*
 * Stores the address string from an address lookup into the main screen's currentAddress, where
 * the share dialog reads it.
 */
package com.tortevio.freeinternet;

import com.tortevio.network.AddressCallback;

class AddressResultListener implements AddressCallback {
		final MainScreen mainScreen;
		AddressResultListener(MainScreen mainScreen){
			this.mainScreen = mainScreen;
		}

		@Override
		public void onAddressResult(String result) {
			mainScreen.currentAddress = result;
		}
	}
