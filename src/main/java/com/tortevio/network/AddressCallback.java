/*
 * Callback that receives a looked-up address string, which may be null.
 */
package com.tortevio.network;

public interface AddressCallback {
    public void onAddressResult(String address);
}
