/*
 * After the map scene loads without error, takes the map view's camera and requests a location fix
 * handled by PlacesLocationCallback; a load error leaves everything untouched.
 */
package places;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesActivity1;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapScene;

/** {@link MapScene.LoadSceneCallback} that requests the current location once the scene has loaded. */
public final class PlacesMapLoadCallback implements MapScene.LoadSceneCallback
{
    public final PlacesActivity1 activity;

    @Override
    public void onLoadScene(@Nullable MapError mapError)
    {
        if (mapError == null)
        {
            // Assigned before the request, since the location callback moves this camera.
            activity.mapCamera = activity.mapView.getCamera();
            LocationHelper.requestLocation(activity, new PlacesLocationCallback(activity));
        }
    }

    public PlacesMapLoadCallback(PlacesActivity1 activity)
    {
        this.activity = activity;
    }
}
