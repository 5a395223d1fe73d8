/*
 * Once a location fix arrives, places a marker on the place held by the activity, centers the
 * camera there at zoom 15 and shows the place name. The marker position comes from the activity's
 * latitude and longitude, not from the fix.
 */
package places;

import app.listeners.AdNavigator;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.LocationHelper;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesDetailsActivity;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;

/** {@link LocationHelper.LocationListener2} that marks the chosen place and centers the map on it. */
public final class DetailsLocationCallback implements LocationHelper.LocationListener2
{
    public final PlacesDetailsActivity activity;

    public DetailsLocationCallback(PlacesDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNewLocationAvailable(LocationHelper.GeoLocation geoLocation)
    {
        // Stores one destination object in two static fields that are shared beyond this activity.
        AdNavigator.coordinates = PlacesDetailsActivity.destinationCoords =
                new GeoCoordinates(activity.latitude, activity.longitude);

        GeoCoordinates origin = new GeoCoordinates(geoLocation.latitude, geoLocation.longitude);
        MapImage mapImage = MapImageFactory.fromResource(activity.getApplicationContext().getResources(), R.drawable.marker1);

        // The marker is kept on the activity even when it is not added to the scene below.
        activity.mapMarker = new MapMarker(PlacesDetailsActivity.destinationCoords, mapImage);

        if (activity.mapView.isValid())
        {
            activity.mapView.getMapScene().addMapMarker(activity.mapMarker);
        }

        // Needs activity.mapCamera, which DetailsMapLoadCallback assigns before it requests the
        // location.
        activity.mapCamera.lookAt(PlacesDetailsActivity.destinationCoords);
        activity.mapCamera.zoomTo(15.0);

        activity.nameView.setText(activity.placeName);
    }
}
