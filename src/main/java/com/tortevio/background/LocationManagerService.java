/*
 * Wraps the system LocationManager for one context: getLocation returns a provider's last known
 * location and keeps listening, and onLocationChanged stores later updates in the same field.
 */
package com.tortevio.background;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationManagerService implements LocationListener {
    private Context context;
    private LocationManager locationManager;
    private Location location;

    public LocationManagerService(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // the location this provider knows, listening to it for updates; null when it is off or knows none
    public Location getLocation(String provider) {
        if (!locationManager.isProviderEnabled(provider)) {
            return null;
        }
        // Asks for updates at most every 60000 ms or every 10 m moved, with this object as
        // listener; the value returned below is still the cached last location, not a new update.
        locationManager.requestLocationUpdates(provider, 60000, 10, this);
        location = locationManager.getLastKnownLocation(provider);
        return location;
    }

    // asks the user to turn location on
    public void onLocationUnavailable() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets a context that is not an Activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }
}
