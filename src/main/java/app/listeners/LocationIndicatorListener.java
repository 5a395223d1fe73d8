/*
 * On the first indicator position from the Mapbox location component, it centres the owner's map
 * there at zoom 14 and requests a location update with a NativeAdLocationController. It then
 * unregisters itself, so later position changes leave the camera where it is.
 */
package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.CurrentLocationKotlin;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;

public final class LocationIndicatorListener implements OnIndicatorPositionChangedListener {
    public final CurrentLocationKotlin owner;

    public LocationIndicatorListener(CurrentLocationKotlin owner) {
        this.owner = owner;
    }

    @Override
    public final void onIndicatorPositionChanged(Point point) {
        MapView mapView = this.owner.mapView;
        MapboxMap mapboxMap = mapView.getMapboxMap();

        CameraOptions.Builder builder = new CameraOptions.Builder();
        builder.center(point);
        builder.zoom(14.0);
        CameraOptions cameraOptions = builder.build();
        // setCamera applies the new centre and zoom at once, with no animation.
        mapboxMap.setCamera(cameraOptions);
        // Runs before the listener is removed, so it happens once per registration of this
        // listener.
        LocationHelper.requestLocation(this.owner, new NativeAdLocationController(this.owner));
        // Reads mapView from the owner again rather than reusing the local, so the listener is
        // removed from the owner's current map view.
        mapView = this.owner.mapView;
        // Center only once: stop listening after the first position
        LocationComponentUtils.getLocationComponent(mapView).removeOnIndicatorPositionChangedListener(this);
    }
}
