// Stand-in for the HERE SDK class com.here.sdk.core.GeoCoordinates: a latitude/longitude pair.
package com.here.sdk.core;

import java.util.Locale;

public final class GeoCoordinates {
    /** Mean earth radius used for great-circle distances. */
    public static final double EARTH_RADIUS_METERS = 6371000.0;

    /**
     * This stub keeps only latitude and longitude, unlike the HERE SDK class, which also has an
     * optional altitude.
     */
    public double latitude;
    public double longitude;

    public GeoCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Great-circle (haversine) distance in metres. */
    public double distanceTo(GeoCoordinates other) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(other.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(other.longitude - longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GeoCoordinates)) {
            return false;
        }
        GeoCoordinates other = (GeoCoordinates) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "GeoCoordinates(%.6f, %.6f)", latitude, longitude);
    }
}
