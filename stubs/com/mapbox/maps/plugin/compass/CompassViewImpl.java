// Stand-in for Mapbox Maps' compass CompassViewImpl: the compass view; a is its click callback,
// which turns the map back to north.
package com.mapbox.maps.plugin.compass;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapboxMap;

public final class CompassViewImpl extends ImageView {
    private final MapboxMap mapboxMap;

    public CompassViewImpl(Context context, MapboxMap mapboxMap) {
        super(context);
        this.mapboxMap = mapboxMap;
    }

    public static void a(CompassViewImpl compass, View view) {
        compass.mapboxMap.setCamera(new CameraOptions.Builder().bearing(0.0).build());
    }
}
