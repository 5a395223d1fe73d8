/*
 * Opens the place details screen for one row of the places list. It reads the place at the stored
 * position from the adapter and records its coordinates in the shared AdNavigator.coordinates. It
 * then starts PlacesDetailsActivity with the place as destination and the adapter's current
 * position as origin, and logs a navigate event.
 */
package app.explore;

import android.content.Intent;
import android.view.View;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesDetailsActivity;
import com.here.sdk.core.GeoCoordinates;

import app.listeners.AdNavigator;

public final class PlaceDetailsClickListener implements View.OnClickListener {
    public final PlacesAdapter adapter;
    public final int position;

    public PlaceDetailsClickListener(PlacesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured when the row was bound, so it must still index the
        // adapter's list when the click arrives.
        GeoCoordinates coordinates = adapter.places.get(position).getGeoCoordinates();
        AdNavigator.coordinates = coordinates;
        Intent intent = new Intent(adapter.activity, PlacesDetailsActivity.class);
        String name = adapter.places.get(position).getTitle();
        intent.putExtra("lat", coordinates.latitude);
        intent.putExtra("longi", coordinates.longitude);
        intent.putExtra("name", name);
        intent.putExtra("cur_lat", adapter.currentLatitude);
        intent.putExtra("cur_lan", adapter.currentLongitude);
        intent.putExtra("name_cur", "Your Location");
        intent.putExtra("isFrom_list", true);
        intent.putExtra("from_explore", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
        adapter.analytics.logEvent("list_explore_navigate", adapter.analyticsBundle);
    }
}
