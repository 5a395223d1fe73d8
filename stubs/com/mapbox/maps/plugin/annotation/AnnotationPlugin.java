// Stand-in for Mapbox Maps' AnnotationPlugin: keeps the annotation managers made on the map view
// (only circle annotations are used here).
package com.mapbox.maps.plugin.annotation;

import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationPlugin {
    private final List<CircleAnnotationManager> managers = new ArrayList<>();

    public CircleAnnotationManager createAnnotationManager(MapView mapView) {
        CircleAnnotationManager manager = new CircleAnnotationManager(mapView);
        managers.add(manager);
        return manager;
    }
}
