// Stand-in for Mapbox Maps' CircleAnnotationManager: keeps the circles created on its map view until
// they are deleted.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.maps.MapView;

import java.util.ArrayList;
import java.util.List;

public final class CircleAnnotationManager {
    private final MapView mapView;
    private final List<CircleAnnotation> annotations = new ArrayList<>();
    private long nextId;

    public CircleAnnotationManager(MapView mapView) {
        this.mapView = mapView;
    }

    public CircleAnnotation create(CircleAnnotationOptions options) {
        CircleAnnotation annotation = new CircleAnnotation(nextId++, options);
        annotations.add(annotation);
        return annotation;
    }

    public List<CircleAnnotation> getAnnotations() {
        return new ArrayList<>(annotations);
    }

    public void deleteAll() {
        annotations.clear();
    }
}
