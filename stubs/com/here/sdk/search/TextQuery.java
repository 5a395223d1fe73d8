// Stand-in for the HERE SDK class com.here.sdk.search.TextQuery: a text searched for in an area.
package com.here.sdk.search;

import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;

public final class TextQuery {
    final String query;
    final Area area;

    public TextQuery(String query, Area area) {
        this.query = query;
        this.area = area;
    }

    /** Around a centre, or inside a box. */
    public static final class Area {
        final GeoCoordinates centre;
        final GeoBox box;

        public Area(GeoCoordinates areaCenter) {
            this.centre = areaCenter;
            this.box = null;
        }

        public Area(GeoBox inBox) {
            this.centre = null;
            this.box = inBox;
        }
    }
}
