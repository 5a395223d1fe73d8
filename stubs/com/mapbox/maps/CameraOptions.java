// Stand-in for Mapbox Maps' CameraOptions: a camera change; what is left null is not changed.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * Unlike Mapbox's CameraOptions, this stub has no getters and no pitch, padding or anchor.
 */
public final class CameraOptions {
    final Point center;
    final Double zoom;
    final Double bearing;

    private CameraOptions(Builder builder) {
        center = builder.center;
        zoom = builder.zoom;
        bearing = builder.bearing;
    }

    public static final class Builder {
        private Point center;
        private Double zoom;
        private Double bearing;

        public Builder center(Point center) {
            this.center = center;
            return this;
        }

        public Builder zoom(Double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(Double bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraOptions build() {
            return new CameraOptions(this);
        }
    }
}
