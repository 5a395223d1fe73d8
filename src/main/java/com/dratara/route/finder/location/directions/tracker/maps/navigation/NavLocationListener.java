package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.graphics.Color;
import android.view.View;

import com.here.sdk.core.GeoCoordinates;

public final class NavLocationListener implements LocationHelper.LocationListener2 {
    public final New_nav_page activity;

    /* constructor */
    public NavLocationListener(New_nav_page activity) {
        this.activity = activity;
    }

    @Override
    public final void onNewLocationAvailable( LocationHelper.GeoLocation locationInfo) {
        this.activity.currentCoordinates = new GeoCoordinates(locationInfo.latitude, locationInfo.longitude);
        GeoCoordinates location = activity.currentCoordinates;
        // The camera recenters on every fix.
        if (location != null) {
            activity.mapCamera.lookAt(location);
            activity.mapCamera.zoomTo(14.0);
            // Only the first fix is the origin; SourceGeocodeTask adds the destination, so later
            // fixes leave the markers and a shown route alone.
            if (activity.markers.size() != 0) return;
            GeoCoordinates coordinates = activity.currentCoordinates;
            int markerIcon;
            // Past the check above no marker is placed, so this fix is the origin; the branches
            // for one marker (fix as destination) and two (reset) are no longer reached.
            if (activity.markers.size() == 0) {
                // First point: the current location becomes the origin
                activity.pendingCoordinates = coordinates;
                activity.new SourceGeocodeTask().execute();
                activity.analytics.logEvent("RouteAct_src", activity.analyticsParams);
                activity.destIcon.setBackgroundResource(R.drawable.dest2);
                activity.sourceButton.setBackgroundResource(R.drawable.left1);
                activity.destButton.setBackgroundResource(R.drawable.right2);
                activity.destButton.setText(activity.getResources().getString(R.string.dest_txt));
                markerIcon = R.drawable.marker;
            } else {
                // With two or more markers the route is cleared and the origin tab is reselected.
                // No marker is added on this fix.
                if (activity.markers.size() != 1) {
                    if (activity.markers.size() >= 2) {
                        activity.clearMarkers();
                        activity.destButton.setBackgroundResource(R.drawable.right1);
                        activity.sourceButton.setBackgroundResource(R.drawable.left2);
                        activity.sourceButton.setTextColor(Color.parseColor("#2ab4f6"));
                        activity.sourceButton.setText(activity.getResources().getString(R.string.origin_txt));
                        activity.destButton.setText("");
                        activity.routeInfoLayout.setVisibility(View.GONE);
                    }
                    return;
                }
                // Second point: the current location becomes the destination
                if (coordinates != null) {
                    activity.pendingCoordinates = coordinates;
                    activity.new DestinationGeocodeTask().execute();
                    activity.analytics.logEvent("RouteAct_dest", activity.analyticsParams);
                }
                activity.destButton.setBackgroundResource(R.drawable.right1);
                markerIcon = R.drawable.marker1;
            }
            // The origin gets the marker icon and the destination gets marker1. The icon follows
            // the branch taken above.
            activity.addMarker(coordinates, markerIcon);
        }
    }
}
