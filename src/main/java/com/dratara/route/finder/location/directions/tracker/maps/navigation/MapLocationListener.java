/*
 * Handles each location fix for the list map screen. It stores the fix as the activity's current
 * coordinates and centers the camera on it at zoom 14. It then attaches tap and long-press gesture
 * handlers while the map view is valid, and finally starts a place search.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import com.here.sdk.core.GeoCoordinates;

import app.listeners.MapGestureListener;

public final class MapLocationListener implements LocationHelper.LocationListener2 {
    public final ListMapActivity activity;

    /* constructor */
    public MapLocationListener(ListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNewLocationAvailable( LocationHelper.GeoLocation locationInfo) {
        this.activity.currentCoordinates = new GeoCoordinates(locationInfo.latitude, locationInfo.longitude);
        GeoCoordinates location = activity.currentCoordinates;
        if (location != null) {
            activity.mapCamera.lookAt(location);
            activity.mapCamera.zoomTo(14.0);
            // Each fix creates new gesture listener objects, and each setter is guarded by its own
            // validity check.
            if (activity.mapView.isValid()) {
                activity.mapView.getGestures().setTapListener(new MapGestureListener(activity));
            }
            if (activity.mapView.isValid()) {
                activity.mapView.getGestures().setLongPressListener(new MapGestureListener(activity));
            }
            // The search starts again on every fix and is given an empty argument array.
            activity.new PlaceSearchTask().execute(new String[0]);
        }
    }
}
