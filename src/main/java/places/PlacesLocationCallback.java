/*
 * When a location fix arrives, saves it on the activity, marks it on the map and centers the
 * camera there at zoom 14.
 */
package places;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesActivity1;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;

/** {@link LocationHelper.LocationListener2} that marks the current location and centers the map on it. */
public final class PlacesLocationCallback implements LocationHelper.LocationListener2
{
    public final PlacesActivity1 activity;

    public PlacesLocationCallback(PlacesActivity1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNewLocationAvailable(LocationHelper.GeoLocation geoLocation)
    {
        // Replaced on every fix, so it holds the most recent location passed to this callback.
        activity.geoCoordinates = new GeoCoordinates(geoLocation.latitude, geoLocation.longitude);

        if (activity.geoCoordinates != null)
        {
            MapImage mapImage = MapImageFactory.fromResource(activity.getApplicationContext().getResources(), R.drawable.marker);
            // The marker lives only in this local, so each fix adds another marker and none is
            // kept for later removal.
            MapMarker mapMarker = new MapMarker(activity.geoCoordinates, mapImage);

            if (activity.mapView.isValid())
            {
                activity.mapView.getMapScene().addMapMarker(mapMarker);
            }
            // Needs activity.mapCamera, which PlacesMapLoadCallback sets before it requests the
            // location.
            activity.mapCamera.lookAt(activity.geoCoordinates);
            activity.mapCamera.zoomTo(14.0);
        }
    }
}
