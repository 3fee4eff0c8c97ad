/*
 * Callback that receives the upload response body, or null when the request failed.
 */
package com.tortevio.network;

public interface UploadCallback {
    public void onUploadResult(String result);
}
