/*
 * Filters MainScreen's full wifi list by the search text on each change and hands the matches to
 * the adapter, leaving mainScreen.wifis untouched so a shorter query can widen the list again.
 */
package com.tortevio.freeinternet;

import android.text.Editable;
import android.text.TextWatcher;

import com.tortevio.item.ObjectWifi;

import java.util.ArrayList;
import java.util.Locale;

class SearchTextWatcher implements TextWatcher {
		final MainScreen mainScreen;

		SearchTextWatcher(MainScreen mainScreen) {
			this.mainScreen = mainScreen;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Both sides are lower-cased with the default locale, so RIENG matches NhaRieng, and
			// empty text matches every wifi.
			String text = s.toString().trim().toLowerCase(Locale.getDefault());
			ArrayList<ObjectWifi> result = new ArrayList<>();
			for (ObjectWifi wifi : mainScreen.wifis) {
				if (wifi.getSsid().toLowerCase(Locale.getDefault()).contains(text)) {
					result.add(wifi);
				}
			}
			mainScreen.wifiAdapter.updateList(result);
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}
