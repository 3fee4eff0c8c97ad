/*
 * Base urls of the backend and the geocoder, each changeable through a system property.
 */
package com.tortevio.config;

public class AppConfig {
    // the backend's address; the system property "freeinternet.server" points it elsewhere
    public static final String SERVER_URL = System.getProperty("freeinternet.server", "http://203.0.113.10:3033/");
    /**
     * Built once when AppConfig is loaded, so the server property must be set before then; AppHost
     * sets it first.
     */
    public static final String SEARCH_URL = SERVER_URL + "freeinternet/search?";
    // the geocoder's address; the system property "freeinternet.geocoder" points it elsewhere
    public static final String GEOCODER_URL = System.getProperty("freeinternet.geocoder", "https://maps.googleapis.com/maps/api/");
}
