/*
 * Prepares a Robolectric host for the app and starts the app in it. hostWithGps points AppConfig
 * at a local BackendServer, grants permissions, makes location settings follow the shadowed
 * LocationManager and turns GPS on; launch adds a known location and runs SplashScreen, and
 * startApp follows its started intent into MainScreen. shareOnBackend seeds the server directly,
 * and await lets background results reach the main thread. The server property must be set before
 * any app class reads AppConfig, which reads it only once.
 */
package com.tortevio.freeinternet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.ILocationManager;
import android.location.LocationManager;
import android.os.Looper;

import backend.BackendServer;

import com.tortevio.util.MiscUtils;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowServiceManager;

/** What the tests ask of the host that Robolectric does not give as a phone does. */
final class AppHost {
    private AppHost() {
    }

    /**
     * Settings.Secure.isLocationProviderEnabled asks the system's location service, which Robolectric
     * leaves answering false: here it answers as the shadowed LocationManager holds.
     */
    private static void locationSettingsFollowLocationManager() {
        ILocationManager service = (ILocationManager) Proxy.newProxyInstance(ILocationManager.class.getClassLoader(),
                new Class<?>[]{ILocationManager.class}, (proxy, method, args) -> {
                    // args[0] is the provider name; the answer comes from the same shadowed
                    // LocationManager that hostWithGps turns GPS on in.
                    if (method.getName().equals("isProviderEnabledForUser")) {
                        return ((LocationManager) RuntimeEnvironment.getApplication()
                                .getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled((String) args[0]);
                    }
                    // Every other method answers false or null; a method returning another
                    // primitive type would throw NullPointerException when the null is unboxed.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager.class, service);
    }

    /** Starts the backend and geocoder stand-in once, on a free loopback port, and points the app at it. */
    private static synchronized void pointAppAtBackendStandIn() throws Exception {
        // An unset property means no server yet; once set, later calls reuse the same url, which
        // matters because AppConfig keeps the first value it read.
        if (System.getProperty("freeinternet.server") == null) {
            // start(0) binds port 0, and the port actually bound is read back for the url.
            String url = "http://127.0.0.1:" + BackendServer.start(0).getAddress().getPort() + "/";
            System.setProperty("freeinternet.server", url);
            // Both bases point at one server, so it answers searches and geocoding alike.
            System.setProperty("freeinternet.geocoder", url);
        }
    }

    /** The host as the app needs it: its permissions granted, the stand-in server, and GPS on. */
    static ShadowLocationManager hostWithGps() throws Exception {
        pointAppAtBackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        locationSettingsFollowLocationManager();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return locations;
    }

    /** Starts the app from its launcher, SplashScreen, with GPS on and this fix known. */
    static SplashScreen launch(double latitude, double longitude) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // LocationManagerService.getLocation returns getLastKnownLocation, so this is the location
        // the app sees at start.
        hostWithGps().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    /** Starts the app as {@link #launch} does, and opens the MainScreen that SplashScreen starts. */
    static MainScreen startApp(double latitude, double longitude) throws Exception {
        // The intent SplashScreen started during setup is replayed to build MainScreen, so its
        // extras reach the screen as the app sent them.
        Intent next = shadowOf(launch(latitude, longitude)).getNextStartedActivity();
        return Robolectric.buildActivity(MainScreen.class, next).setup().get();
    }

    /** Shares a wifi on the stand-in backend as the app's upload does. */
    static void shareOnBackend(String ssid, String password, String address, double lat, double lng) throws Exception {
        pointAppAtBackendStandIn();
        // Parameter names match ApiParams; the password is run through encodeRotated, then
        // URL-encoded, and one that encodeRotated refuses with null would make URLEncoder throw.
        String query = String.format("address=%s&userid=test&lat=%s&lng=%s&ssid=%s&pass=%s", URLEncoder.encode(address, "UTF-8"),
                lat, lng, URLEncoder.encode(ssid, "UTF-8"), URLEncoder.encode(MiscUtils.encodeRotated(password), "UTF-8"));
        // The GET is sent when the stream opens, and an error status throws IOException there; the
        // body is never read.
        new URL(System.getProperty("freeinternet.server") + "freeinternet/add?" + query).openStream().close();
    }

    /** Runs the main looper until the condition holds (the app's AsyncTasks work on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s; it then returns without failing, leaving the
        // caller's asserts to report a condition that never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idling runs what background threads posted to the main looper, such as
            // onPostExecute.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
