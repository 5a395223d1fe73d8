// Stand-in for the HERE SDK class com.here.sdk.core.GeoBox: a rectangle given by its south-west and
// north-east corners.
package com.here.sdk.core;

public final class GeoBox {
    public GeoCoordinates southWestCorner;
    public GeoCoordinates northEastCorner;

    public GeoBox(GeoCoordinates southWestCorner, GeoCoordinates northEastCorner) {
        this.southWestCorner = southWestCorner;
        this.northEastCorner = northEastCorner;
    }

    /** True when the point lies inside the box; a box whose east edge is west of its west edge spans the antimeridian. */
    public boolean contains(GeoCoordinates point) {
        if (point.latitude < southWestCorner.latitude || point.latitude > northEastCorner.latitude) {
            return false;
        }
        double west = southWestCorner.longitude;
        double east = northEastCorner.longitude;
        return west <= east ? point.longitude >= west && point.longitude <= east
                : point.longitude >= west || point.longitude <= east;
    }
}
