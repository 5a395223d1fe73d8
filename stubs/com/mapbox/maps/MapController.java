// Stand-in for Mapbox Maps' MapController (the map view's controller): b is its style-loaded
// callback, which keeps the style its plugins draw on.
package com.mapbox.maps;

public final class MapController {
    private Style style;

    public static void b(MapController controller, Style style) {
        controller.style = style;
    }
}
