// Stand-in for Mapbox Maps' LocationComponentUtils: the map view's location component plugin.
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.maps.MapView;

public final class LocationComponentUtils {
    private LocationComponentUtils() {
    }

    public static LocationComponentPluginImpl getLocationComponent(MapView mapView) {
        return mapView.getLocationComponentPlugin();
    }
}
