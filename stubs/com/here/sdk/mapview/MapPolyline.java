// Stand-in for the HERE SDK class com.here.sdk.mapview.MapPolyline: a line to draw, with its width and colour.
package com.here.sdk.mapview;

import com.here.sdk.core.Color;
import com.here.sdk.core.GeoPolyline;

public final class MapPolyline {
    final GeoPolyline geometry;
    final double widthInPixels;
    final Color color;

    public MapPolyline(GeoPolyline geometry, double widthInPixels, Color color) {
        this.geometry = geometry;
        this.widthInPixels = widthInPixels;
        this.color = color;
    }
}
