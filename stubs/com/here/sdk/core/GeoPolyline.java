// Stand-in for the HERE SDK class com.here.sdk.core.GeoPolyline: the vertices of a line on the map.
package com.here.sdk.core;

import java.util.ArrayList;
import java.util.List;

public final class GeoPolyline {
    public List<GeoCoordinates> vertices;

    public GeoPolyline(List<GeoCoordinates> vertices) {
        this.vertices = new ArrayList<>(vertices);
    }
}
