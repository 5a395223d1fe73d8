// Stand-in for the HERE SDK class com.here.sdk.search.CategoryQuery: places of a category around a centre.
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;

public final class CategoryQuery {
    final PlaceCategory category;
    final Area area;

    public CategoryQuery(PlaceCategory category, Area area) {
        this.category = category;
        this.area = area;
    }

    /** Around a centre. */
    public static final class Area {
        final GeoCoordinates centre;

        public Area(GeoCoordinates areaCenter) {
            this.centre = areaCenter;
        }
    }
}
