/*
 * Handles each location fix on the traffic screen. It writes the fix to a static field and then
 * constructs a new traffic map controller for the activity and its map view.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import com.here.sdk.core.GeoCoordinates;

import app.listeners.TrafficMapController;

public final class TrafficLocationListener implements LocationHelper.LocationListener2 {
    public final TrafficActivity activity;

    /* constructor */
    public TrafficLocationListener(TrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNewLocationAvailable( LocationHelper.GeoLocation locationInfo) {
        // This static field is shared across traffic screens and is set before the controller is
        // built.
        TrafficActivity.currentLocation = new GeoCoordinates(locationInfo.latitude, locationInfo.longitude);
        // No reference to the controller is kept, so any effect comes from its construction.
        new TrafficMapController(this.activity, this.activity.mapView);
    }
}
