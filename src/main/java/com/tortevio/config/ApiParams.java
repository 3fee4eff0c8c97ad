/*
 * Names of the request parameters and keys used with the backend; AppHost's query uses address,
 * userid, lat, lng, ssid and pass.
 */
package com.tortevio.config;

public class ApiParams {
    public static final String PARAM_LAT = "lat";
    public static final String PARAM_LNG = "lng";
    public static final String PARAM_TOKEN = "token";

    public static final String KEY_NAME = "userid";
    public static final String KEY_SSID = "ssid";
    public static final String KEY_PASSWORD = "pass";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_LOC = "loc";
    public static final String KEY_COORDINATES = "coordinates";
}
