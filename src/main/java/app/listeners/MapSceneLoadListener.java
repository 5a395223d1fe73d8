/*
 * Runs once the map scene has loaded. On success it caches the map camera on the activity, then
 * requests the device location and hands updates to a MapLocationListener.
 */
package app.listeners;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.MapLocationListener;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapScene;

public final class MapSceneLoadListener implements MapScene.LoadSceneCallback {
    public final ListMapActivity activity;

    public MapSceneLoadListener(ListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadScene(@Nullable MapError mapError) {
        // On a load error nothing happens, so mapCamera stays unassigned and no location is
        // requested.
        if (mapError == null) {
            activity.mapCamera = activity.mapView.getCamera();
            LocationHelper.requestLocation(activity, new MapLocationListener(activity));
        }
    }
}
