// Stand-in for Mapbox Maps' CircleAnnotationOptions: where a circle goes and how it looks.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.Point;

/**
 * Unlike Mapbox's class, this stub has no getters and no options beyond point, radius, colour and
 * stroke.
 */
public final class CircleAnnotationOptions {
    Point point;
    double circleRadius;
    String circleColor;
    double circleStrokeWidth;
    String circleStrokeColor;

    public CircleAnnotationOptions withPoint(Point point) {
        this.point = point;
        return this;
    }

    public CircleAnnotationOptions withCircleRadius(double circleRadius) {
        this.circleRadius = circleRadius;
        return this;
    }

    public CircleAnnotationOptions withCircleColor(String circleColor) {
        this.circleColor = circleColor;
        return this;
    }

    public CircleAnnotationOptions withCircleStrokeWidth(double circleStrokeWidth) {
        this.circleStrokeWidth = circleStrokeWidth;
        return this;
    }

    public CircleAnnotationOptions withCircleStrokeColor(String circleStrokeColor) {
        this.circleStrokeColor = circleStrokeColor;
        return this;
    }
}
