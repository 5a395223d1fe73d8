/*
 * Centres the map camera on each location that LocationHelper reports and zooms to level 14.
 */
package app.route.ui;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.here.sdk.core.GeoCoordinates;

public final class LocationAvailableListener implements LocationHelper.LocationListener2 {
    public final RouteActivity activity;

    public LocationAvailableListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNewLocationAvailable(LocationHelper.GeoLocation geoLocation) {
        activity.mapCenter = new GeoCoordinates(geoLocation.latitude, geoLocation.longitude);
        if (activity.mapCenter != null) {
            // mapCamera must already be set, which MapSceneLoadCallback does before it registers
            // this listener.
            activity.mapCamera.lookAt(activity.mapCenter);
            activity.mapCamera.zoomTo(14.0);
        }
    }
}
