// Stand-in for the HERE SDK class com.here.sdk.traffic.TrafficLocation: the stretch of road an incident covers.
package com.here.sdk.traffic;

import com.here.sdk.core.GeoPolyline;

public final class TrafficLocation {
    public final GeoPolyline polyline;

    TrafficLocation(GeoPolyline polyline) {
        this.polyline = polyline;
    }
}
