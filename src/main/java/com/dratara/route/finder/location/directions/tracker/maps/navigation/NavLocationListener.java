package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.graphics.Color;

import com.here.sdk.core.GeoCoordinates;

public final class NavLocationListener implements LocationHelper.LocationListener2 {
    public final New_nav_page activity;

    /* constructor */
    public NavLocationListener(New_nav_page activity) {
        this.activity = activity;
    }

    @Override
    public final void onNewLocationAvailable( LocationHelper.LocationInfo locationInfo) {
        this.activity.currentLocation = new GeoCoordinates(locationInfo.latitude, locationInfo.longitude);
        New_nav_page activity = this.activity;
        GeoCoordinates location = activity.currentLocation;
        // The camera recenters on every fix, including the reset case below.
        if (location != null) {
            activity.mapCamera.lookAt(location);
            activity.mapCamera.zoomTo(14.0);
            GeoCoordinates coordinates = activity.currentLocation;
            int markerIcon;
            // The number of markers already placed decides this fix's role. None makes it the
            // origin, one makes it the destination, and two or more reset the route.
            if (activity.mapMarkers.size() == 0) {
                // First point: the current location becomes the origin
                activity.selectedCoordinates = coordinates;
                activity.new OriginLookupTask().execute(new String[0]);
                activity.analyticsHelper.a(activity.analyticsContext, "RouteAct_src");
                activity.destinationButton.setBackgroundResource(R.drawable.dest2);
                activity.originTab.setBackgroundResource(R.drawable.left1);
                activity.destinationTab.setBackgroundResource(R.drawable.right2);
                activity.destinationTab.setText(activity.getResources().getString(R.string.dest_txt));
                markerIcon = R.drawable.marker;
            } else {
                // With two or more markers the route is cleared and the origin tab is reselected.
                // No marker is added on this fix.
                if (activity.mapMarkers.size() != 1) {
                    if (activity.mapMarkers.size() >= 2) {
                        activity.resetRoute();
                        activity.destinationTab.setBackgroundResource(R.drawable.right1);
                        activity.originTab.setBackgroundResource(R.drawable.left2);
                        activity.originTab.setTextColor(Color.parseColor("#2ab4f6"));
                        activity.originTab.setText(activity.getResources().getString(R.string.origin_txt));
                        activity.destinationTab.setText("");
                        // 8 is View.GONE, so the hint also leaves the layout.
                        activity.selectionHint.setVisibility(8);
                    }
                    return;
                }
                // Second point: the current location becomes the destination
                if (coordinates != null) {
                    activity.selectedCoordinates = coordinates;
                    activity.new DestinationLookupTask().execute(new String[0]);
                    activity.analyticsHelper.a(activity.analyticsContext, "RouteAct_dest");
                }
                activity.destinationTab.setBackgroundResource(R.drawable.right1);
                markerIcon = R.drawable.marker1;
            }
            // The origin gets the marker icon and the destination gets marker1. The icon follows
            // the branch taken above.
            activity.addMarker(coordinates, markerIcon);
        }
    }
}
