// Stand-in for Mapbox Maps' CircleAnnotation: a circle on the map, with the options it was made from.
package com.mapbox.maps.plugin.annotation.generated;

public final class CircleAnnotation {
    private final long id;
    private final CircleAnnotationOptions options;

    CircleAnnotation(long id, CircleAnnotationOptions options) {
        this.id = id;
        this.options = options;
    }
}
