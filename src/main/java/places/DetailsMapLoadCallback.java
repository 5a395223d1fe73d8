/*
 * After the map scene loads without error, captures the map view's camera and asks LocationHelper
 * for a fix handled by DetailsLocationCallback; on error nothing happens.
 */
package places;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesDetailsActivity;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapScene;

/** {@link MapScene.LoadSceneCallback} that requests a location fix once the scene has loaded. */
public final class DetailsMapLoadCallback implements MapScene.LoadSceneCallback
{
    public final PlacesDetailsActivity activity;

    @Override
    public void onLoadScene(@Nullable MapError mapError)
    {
        if (mapError == null)
        {
            // Must come before the request, because the location callback moves the camera through
            // this field.
            activity.mapCamera = activity.mapView.getCamera();
            LocationHelper.requestLocation(activity, new DetailsLocationCallback(activity));
        }
    }

    public DetailsMapLoadCallback(PlacesDetailsActivity activity)
    {
        this.activity = activity;
    }
}
