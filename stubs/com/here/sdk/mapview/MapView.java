// Stand-in for the HERE SDK class com.here.sdk.mapview.MapView: a plain Android view (no map renderer) that
// keeps its scene, camera and gesture listeners. View points and coordinates are related by a Web-Mercator
// projection around the camera target at the view's centre. A real touch reaches the gesture listeners
// through onTouchEvent (a tap, or a long press: BEGIN when held, END on release).
package com.here.sdk.mapview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.gestures.GestureState;
import com.here.sdk.gestures.Gestures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MapView extends FrameLayout implements MapViewBase {
    private static final String STATE_LATITUDE = "com.here.sdk.mapview.MapView.latitude";
    private static final String STATE_LONGITUDE = "com.here.sdk.mapview.MapView.longitude";
    private static final String STATE_ZOOM = "com.here.sdk.mapview.MapView.zoom";
    private static final double TILE_SIZE = 256.0;

    private final MapCamera camera = new MapCamera();
    private final MapScene mapScene = new MapScene(this);
    private final Gestures gestures = new Gestures();
    private final GestureDetector gestureDetector;
    private boolean destroyed;
    private boolean inLongPress;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new TouchListener());
        gestureDetector.setIsLongpressEnabled(true);
    }

    /** Restores the camera kept by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            camera.lookAt(new GeoCoordinates(savedInstanceState.getDouble(STATE_LATITUDE),
                    savedInstanceState.getDouble(STATE_LONGITUDE)));
            camera.zoomTo(savedInstanceState.getDouble(STATE_ZOOM));
        }
    }

    public void onResume() {
        // Nothing is rendered, so there is no render loop to resume.
    }

    public void onPause() {
        // Nothing is rendered, so there is no render loop to pause.
    }

    /** After this the view is no longer valid and scene loads answer with an error. */
    public void onDestroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
        MapCamera.State state = camera.getState();
        outState.putDouble(STATE_LATITUDE, state.targetCoordinates.latitude);
        outState.putDouble(STATE_LONGITUDE, state.targetCoordinates.longitude);
        outState.putDouble(STATE_ZOOM, state.zoomLevel);
    }

    public boolean isValid() {
        return !destroyed;
    }

    public MapScene getMapScene() {
        return mapScene;
    }

    public MapCamera getCamera() {
        return camera;
    }

    public Gestures getGestures() {
        return gestures;
    }

    /** The coordinates under a view point, or null when the point is off the map (above or below the world). */
    public GeoCoordinates viewToGeoCoordinates(Point2D viewCoordinates) {
        MapCamera.State state = camera.getState();
        double worldSize = worldSize(state.zoomLevel);
        double worldX = worldX(state.targetCoordinates.longitude, worldSize) + viewCoordinates.x - getWidth() / 2.0;
        double worldY = worldY(state.targetCoordinates.latitude, worldSize) + viewCoordinates.y - getHeight() / 2.0;
        if (worldY < 0 || worldY > worldSize) {
            return null;
        }
        double longitude = worldX / worldSize * 360.0 - 180.0;
        longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * worldY / worldSize))));
        return new GeoCoordinates(latitude, longitude);
    }

    /**
     * Answers on the main thread with the markers whose image, grown by the radius in pixels, covers the
     * view point; the marker whose anchor is nearest the point comes first.
     */
    public void pickMapItems(final Point2D center, final float radius, final PickMapItemsCallback callback) {
        final List<MapMarker> picked = new ArrayList<>();
        for (MapMarker marker : mapScene.markers) {
            Point2D anchorPoint = geoToView(marker.getCoordinates());
            if (anchorPoint == null) {
                continue;
            }
            double width = marker.image != null ? marker.image.width : 0;
            double height = marker.image != null ? marker.image.height : 0;
            double left = anchorPoint.x - marker.anchor.horizontal * width;
            double top = anchorPoint.y - marker.anchor.vertical * height;
            if (center.x >= left - radius && center.x <= left + width + radius
                    && center.y >= top - radius && center.y <= top + height + radius) {
                picked.add(marker);
            }
        }
        picked.sort(Comparator.comparingDouble(marker -> {
            Point2D anchorPoint = geoToView(marker.getCoordinates());
            return Math.hypot(center.x - anchorPoint.x, center.y - anchorPoint.y);
        }));
        new Handler(Looper.getMainLooper()).post(() -> callback.onPickMapItems(new PickMapItemsResult(picked)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && inLongPress) {
            inLongPress = false;
            gestures.longPress(GestureState.END, new Point2D(event.getX(), event.getY()));
        }
        return true;
    }

    /** The view point of coordinates, taking the copy of the world nearest the view's centre. */
    private Point2D geoToView(GeoCoordinates coordinates) {
        if (coordinates == null) {
            return null;
        }
        MapCamera.State state = camera.getState();
        double worldSize = worldSize(state.zoomLevel);
        double dx = worldX(coordinates.longitude, worldSize) - worldX(state.targetCoordinates.longitude, worldSize);
        if (dx > worldSize / 2) {
            dx -= worldSize;
        } else if (dx < -worldSize / 2) {
            dx += worldSize;
        }
        double dy = worldY(coordinates.latitude, worldSize) - worldY(state.targetCoordinates.latitude, worldSize);
        return new Point2D(getWidth() / 2.0 + dx, getHeight() / 2.0 + dy);
    }

    private static double worldSize(double zoomLevel) {
        return TILE_SIZE * Math.pow(2.0, zoomLevel);
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double phi = Math.toRadians(clamped);
        return (1.0 - Math.log(Math.tan(phi) + 1.0 / Math.cos(phi)) / Math.PI) / 2.0 * worldSize;
    }

    /** Turns the detector's taps and long presses into the map's gestures. */
    private final class TouchListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            gestures.tap(new Point2D(e.getX(), e.getY()));
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            inLongPress = true;
            gestures.longPress(GestureState.BEGIN, new Point2D(e.getX(), e.getY()));
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
