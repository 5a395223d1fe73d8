/*
 * Once the map scene loads without error, stores the map view's camera on the activity and then
 * requests the device location, whose updates re-centre that camera.
 */
package app.route.ui;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapScene;

public final class MapSceneLoadCallback implements MapScene.LoadSceneCallback {
    public final RouteActivity activity;

    public MapSceneLoadCallback(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadScene(@Nullable MapError mapError) {
        if (mapError == null) {
            activity.mapCamera = activity.mapView.getCamera();
            // The camera is assigned first because LocationAvailableListener uses it when a
            // location arrives.
            LocationHelper.requestLocation(activity, new LocationAvailableListener(activity));

        }
    }
}
