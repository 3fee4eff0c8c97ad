/*
 * Reports an upload's outcome as a long toast and closes the share dialog in every case.
 */
package com.tortevio.dialog;

import android.widget.Toast;

import com.tortevio.network.UploadCallback;

class UploadResultListener implements UploadCallback {
		final ShareDialogFragment dialogFragment;

		UploadResultListener(ShareDialogFragment dialogFragment) {
			this.dialogFragment = dialogFragment;
		}

		@Override
		public void onUploadResult(String result) {
			// A null result gets a fixed failure message; any other text is shown unchanged.
			String message = result == null ? "Chia sẻ thất bại, thử lại sau" : result;
			Toast.makeText(dialogFragment.getActivity(), message, Toast.LENGTH_LONG).show();
			dialogFragment.dismiss();
		}
	}
