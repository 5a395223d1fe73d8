// Stand-in for the HERE SDK class com.here.sdk.mapview.MapCamera: keeps the target at the view's centre
// and the zoom level (0 to 22; at level z the world is 256 * 2^z pixels wide).
package com.here.sdk.mapview;

import com.here.sdk.core.GeoCoordinates;

public final class MapCamera {
    static final double MIN_ZOOM = 0.0;
    static final double MAX_ZOOM = 22.0;

    private GeoCoordinates target = new GeoCoordinates(0.0, 0.0);
    private double zoomLevel = 2.0;

    MapCamera() {
    }

    public void lookAt(GeoCoordinates target) {
        if (target != null) {
            this.target = new GeoCoordinates(target.latitude, target.longitude);
        }
    }

    public void zoomTo(double zoomLevel) {
        this.zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomLevel));
    }

    public State getState() {
        return new State(new GeoCoordinates(target.latitude, target.longitude), zoomLevel);
    }

    /** The camera's position when asked. */
    public static final class State {
        public final GeoCoordinates targetCoordinates;
        public final double zoomLevel;

        State(GeoCoordinates targetCoordinates, double zoomLevel) {
            this.targetCoordinates = targetCoordinates;
            this.zoomLevel = zoomLevel;
        }
    }
}
