/*
 * Finds the device's position from each enabled provider except the passive one. The newest cached
 * fix is reported at once, then live fixes arrive through one Relay bound to the calling activity.
 * When neither location permission is held, the method only sends the request and returns; it does
 * not wait for the answer, so it has to be called again after a grant. Updates are registered on
 * the main looper, so the listener is called on the main thread.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the device's LocationManager for its fix and hands each one to a listener on the main
 * thread. Without the location permission it asks for it (request code 1) instead.
 */
public final class LocationHelper {
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private LocationHelper() {
    }

    public static void requestLocation(Activity activity, LocationListener2 listener) {
        // Both checks must fail before it bails out, so holding either permission alone, such as
        // coarse only, is enough to go on.
        if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        // One Relay serves every provider, so its single removeUpdates(this) stops the updates
        // from all of them.
        LocationListener relay = new Relay(activity, manager, listener);
        // Only enabled providers are listed; with none enabled, nothing is registered and no
        // cached fix is sent.
        for (String provider : manager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue; // it repeats the other providers' fixes, so each would arrive twice
            }
            Location known = manager.getLastKnownLocation(provider);
            // Keeps the cached fix with the latest timestamp: a fix with time 5000 replaces one
            // with time 2000, and a null fix never replaces anything.
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
            // Asks for fixes about every 3000 ms, with a minimum distance of 0, so moving is not
            // needed to get a new fix.
            manager.requestLocationUpdates(provider, 3000L, 0f, relay, Looper.getMainLooper());
        }
        if (last != null) {
            final Location fix = last;
            // Called from the main thread, runOnUiThread runs this at once, so the cached fix
            // reaches the listener before the method returns and before any live fix.
            activity.runOnUiThread(() -> listener.onNewLocationAvailable(new GeoLocation(fix)));
        }
    }

    public interface LocationListener2 {
        void onNewLocationAvailable(GeoLocation location);
    }

    public static final class GeoLocation {
        public final double latitude;
        public final double longitude;

        /**
         * Copies only latitude and longitude; time, accuracy and provider are dropped.
         */
        GeoLocation(Location location) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }
    }

    /** Hands fixes on while its screen lives; once the screen is gone its updates stop. */
    private static final class Relay implements LocationListener {
        private final Activity activity;
        private final LocationManager manager;
        private final LocationListener2 listener;

        Relay(Activity activity, LocationManager manager, LocationListener2 listener) {
            this.activity = activity;
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            // Updates stay registered until the first fix after the screen ends; that fix is not
            // delivered.
            if (activity.isFinishing() || activity.isDestroyed()) {
                manager.removeUpdates(this);
                return;
            }
            listener.onNewLocationAvailable(new GeoLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
