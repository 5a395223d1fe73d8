// Stand-in for Mapbox Maps' MapView: a plain view (no map is drawn) that holds the map (camera,
// style) and the location component and annotation plugins.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.maps.plugin.annotation.AnnotationPlugin;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap();
    private final LocationComponentPluginImpl locationComponent;
    private final AnnotationPlugin annotationPlugin = new AnnotationPlugin();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        locationComponent = new LocationComponentPluginImpl(context);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /** What the `location` plugin accessor (LocationComponentUtils) returns. */
    public LocationComponentPluginImpl getLocationComponentPlugin() {
        return locationComponent;
    }

    /** What the `annotations` plugin accessor returns. */
    public AnnotationPlugin getAnnotationPlugin() {
        return annotationPlugin;
    }
}
