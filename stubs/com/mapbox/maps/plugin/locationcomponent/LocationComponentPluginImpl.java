// Stand-in for Mapbox Maps' LocationComponentPluginImpl: while enabled, it follows the device's
// location through Android's LocationManager (the last known fix, then updates from each enabled
// provider but the passive one) and reports each position to the indicator position listeners.
// d and c are its own position and bearing callbacks.
package com.mapbox.maps.plugin.locationcomponent;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationComponentPluginImpl {
    private final LocationManager locationManager;
    private final LocationComponentSettings settings = new LocationComponentSettings();
    private final List<OnIndicatorPositionChangedListener> positionListeners = new CopyOnWriteArrayList<>();
    private final LocationListener locationListener = this::onLocation;
    private boolean following;
    private Point lastPosition;
    private double lastBearing;

    public LocationComponentPluginImpl(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void updateSettings(Function1<? super LocationComponentSettings, Unit> block) {
        block.invoke(settings);
        if (settings.getEnabled() && !following) {
            startFollowing();
        } else if (!settings.getEnabled() && following) {
            locationManager.removeUpdates(locationListener);
            following = false;
        }
    }

    public void addOnIndicatorPositionChangedListener(OnIndicatorPositionChangedListener listener) {
        positionListeners.add(listener);
    }

    public void removeOnIndicatorPositionChangedListener(OnIndicatorPositionChangedListener listener) {
        positionListeners.remove(listener);
    }

    /** The plugin's bearing callback: keeps the indicator's last bearing. */
    public static void c(LocationComponentPluginImpl plugin, double bearing) {
        plugin.lastBearing = bearing;
    }

    /** The plugin's position callback: keeps the indicator's last position and reports it. */
    public static void d(LocationComponentPluginImpl plugin, Point point) {
        plugin.lastPosition = point;
        for (OnIndicatorPositionChangedListener listener : plugin.positionListeners) {
            listener.onIndicatorPositionChanged(point);
        }
    }

    private void startFollowing() {
        try {
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue; // it repeats the other providers' fixes
                }
                locationManager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper());
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            following = true;
            if (last != null) {
                onLocation(last);
            }
        } catch (SecurityException e) {
            Log.w("Mapbox", "Location permission not granted: the location component shows no position.", e);
        }
    }

    private void onLocation(Location location) {
        if (location.hasBearing()) {
            c(this, location.getBearing());
        }
        d(this, Point.fromLngLat(location.getLongitude(), location.getLatitude()));
    }
}
