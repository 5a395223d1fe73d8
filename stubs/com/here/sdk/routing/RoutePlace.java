// Stand-in for the HERE SDK class com.here.sdk.routing.RoutePlace: where a section departs or arrives.
package com.here.sdk.routing;

import com.here.sdk.core.GeoCoordinates;

public final class RoutePlace {
    /** The point on the road network; with no road data this is the waypoint itself. */
    public final GeoCoordinates mapMatchedCoordinates;

    RoutePlace(GeoCoordinates coordinates) {
        this.mapMatchedCoordinates = coordinates;
    }
}
