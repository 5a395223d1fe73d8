// Stand-in for Mapbox Maps' viewport FollowPuckViewportStateImpl: a camera state that follows the
// location puck; a and c are its position and bearing callbacks, which move the map's camera.
package com.mapbox.maps.plugin.viewport.state;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapboxMap;

public final class FollowPuckViewportStateImpl {
    private final MapboxMap mapboxMap;

    public FollowPuckViewportStateImpl(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public static void a(FollowPuckViewportStateImpl state, Point point) {
        state.mapboxMap.setCamera(new CameraOptions.Builder().center(point).build());
    }

    public static void c(FollowPuckViewportStateImpl state, double bearing) {
        state.mapboxMap.setCamera(new CameraOptions.Builder().bearing(bearing).build());
    }
}
