// Stand-in for Mapbox Maps' MapboxMap: keeps the camera (center, zoom, bearing) and the style; a
// style loads at once, on the main thread, as nothing is fetched or drawn.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Point;

public final class MapboxMap {
    private Point center;
    private double zoom;
    private double bearing;
    private Style style;

    /** Moves the camera; what the options leave out stays as it was. */
    public void setCamera(CameraOptions options) {
        if (options.center != null) {
            center = options.center;
        }
        if (options.zoom != null) {
            zoom = options.zoom;
        }
        if (options.bearing != null) {
            bearing = options.bearing;
        }
    }

    public void loadStyleUri(String styleUri, Style.OnStyleLoaded onStyleLoaded) {
        Style loaded = new Style(styleUri);
        Runnable done = () -> {
            b(this, loaded);
            onStyleLoaded.onStyleLoaded(loaded);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            done.run();
        } else {
            new Handler(Looper.getMainLooper()).post(done);
        }
    }

    /** The map's own style-loaded callback: the loaded style becomes the map's style. */
    public static void b(MapboxMap map, Style style) {
        map.style = style;
    }
}
