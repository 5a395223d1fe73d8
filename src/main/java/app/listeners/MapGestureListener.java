/*
 * Turns map gestures into actions on ListMapActivity. A long press drops a marker and starts a
 * reverse-geocode search for its position. A tap asks the map to pick items near the touch.
 */
package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.PickMarkerCallback;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.LanguageCode;
import com.here.sdk.core.Point2D;
import com.here.sdk.gestures.GestureState;
import com.here.sdk.gestures.LongPressListener;
import com.here.sdk.gestures.TapListener;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.search.SearchOptions;

public final class MapGestureListener implements TapListener, LongPressListener {
    public final ListMapActivity activity;

    public MapGestureListener(ListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLongPress(GestureState gestureState, Point2D point2D) {
        // Only the BEGIN state acts, so one long press adds a single marker rather than one per
        // gesture update.
        if (gestureState == GestureState.BEGIN) {
            GeoCoordinates coordinates = activity.mapView.viewToGeoCoordinates(point2D);
            // No marker or search is made when the screen point converts to no coordinates.
            if (coordinates == null) {
                return;
            }
            MapMarker mapMarker = activity.createMarker(coordinates);
            activity.mapView.getMapScene().addMapMarker(mapMarker);
            activity.markers.add(mapMarker);

            SearchOptions searchOptions = new SearchOptions();
            searchOptions.languageCode = LanguageCode.EN_GB;
            // One result in British English is requested, and the answer goes to the activity's
            // reverseGeocodeCallback.
            searchOptions.maxItems = 1;
            activity.searchEngine.search(coordinates, searchOptions, activity.reverseGeocodeCallback);
            return;
        }
    }

    @Override
    public final void onTap(Point2D point2D) {
        // Items within a radius of 2.0 around the tap are picked, and PickMarkerCallback receives
        // the result.
        activity.mapView.pickMapItems(point2D, 2.0f, new PickMarkerCallback(activity));
    }
}
