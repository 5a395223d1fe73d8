// Stand-in for the HERE SDK class com.here.sdk.mapview.MapScene: keeps the markers and polylines added;
// nothing is rendered. Scene loads answer on the main thread.
package com.here.sdk.mapview;


import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapScene {
    private final MapView mapView;
    final List<MapMarker> markers = new CopyOnWriteArrayList<>();
    final List<MapPolyline> polylines = new CopyOnWriteArrayList<>();

    MapScene(MapView mapView) {
        this.mapView = mapView;
    }

    public interface LoadSceneCallback {
        void onLoadScene(MapError mapError);
    }

    /**
     * Answers the callback on the main thread: null on success. As the renderer's surface
     * it waits for the view to be attached and laid out, so view points map to coordinates by then.
     */
    public void loadScene(final MapScheme mapScheme, final LoadSceneCallback callback) {
        mapView.post(new Runnable() {
            @Override
            public void run() {
                MapError error = null;
                if (mapScheme == null) {
                    error = MapError.SCENE_NOT_FOUND;
                } else if (!mapView.isValid()) {
                    error = MapError.INVALID_MAP_VIEW;
                }
                if (callback != null) {
                    callback.onLoadScene(error);
                }
            }
        });
    }

    public void addMapMarker(MapMarker marker) {
        if (marker != null && !markers.contains(marker)) {
            markers.add(marker);
        }
    }

    public void removeMapMarker(MapMarker marker) {
        markers.remove(marker);
    }

    public void addMapPolyline(MapPolyline polyline) {
        if (polyline != null && !polylines.contains(polyline)) {
            polylines.add(polyline);
        }
    }

    public void removeMapPolyline(MapPolyline polyline) {
        polylines.remove(polyline);
    }

    /** Map features (for example "traffic flow") are not drawn. */
    public void enableFeatures(Map<String, String> featuresWithModes) {
    }
}
