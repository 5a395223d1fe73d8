// Stand-in for Mapbox Maps' Style: a map style, known by its URI; nothing is fetched or drawn.
package com.mapbox.maps;

public final class Style {
    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v12";
    private final String styleUri;

    Style(String styleUri) {
        this.styleUri = styleUri;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
