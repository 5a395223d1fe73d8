/*
 * Opens the place details screen for a marker picked on the explore map. onPickMapItems takes the
 * first picked marker and reads the SearchResultMetadata that PlaceSearchCallback attached under
 * key_search_result. It records that metadata on the page, publishes the marker's coordinates
 * through AdNavigator, and starts PlacesDetailsActivity with the coordinates and the place title.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.explore;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesDetailsActivity;
import com.here.sdk.core.CustomMetadataValue;
import com.here.sdk.core.Metadata;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapViewBase;
import com.here.sdk.mapview.PickMapItemsResult;

import app.listeners.AdNavigator;

import java.util.List;

public final class MarkerPickCallback implements MapViewBase.PickMapItemsCallback {
    public final ListExplorePage page;

    public MarkerPickCallback(ListExplorePage page) {
        this.page = page;
    }

    @Override
    public final void onPickMapItems(@Nullable PickMapItemsResult pickMapItemsResult) {
        // Each guard returns silently: no result, no picked markers, a marker without metadata, or
        // metadata without the search-result entry. In these cases no screen opens and no event is
        // logged.
        if (pickMapItemsResult == null) {
            return;
        }
        List<MapMarker> markers = pickMapItemsResult.getMarkers();
        if (markers.size() == 0) {
            return;
        }
        // When several markers lie under the pick point, only the first in the result list is
        // used.
        MapMarker mapMarker = markers.get(0);
        Metadata metadata = mapMarker.getMetadata();
        if (metadata == null) {
            return;
        }
        CustomMetadataValue customMetadata = metadata.getCustomValue("key_search_result");

        if (customMetadata == null) {
            return;
        }

        // The cast relies on key_search_result holding a SearchResultMetadata, which is what
        // PlaceSearchCallback stores.
        this.page.selectedResult = (ListExplorePage.SearchResultMetadata) customMetadata;

        // Built from the application context but started through the activity, so no new-task flag
        // is needed.
        Intent intent = new Intent(this.page.getApplicationContext(),PlacesDetailsActivity.class);
        AdNavigator.coordinates = mapMarker.getCoordinates();
        intent.putExtra("lat", mapMarker.getCoordinates().latitude);
        intent.putExtra("longi", mapMarker.getCoordinates().longitude);
        intent.putExtra("name",this.page.selectedResult.place.getTitle());
        intent.putExtra("from_explore",true);

        this.page.startActivity(intent);

        // Logged after the start request, reusing the page's list_explore bundle.
        this.page.firebaseAnalytics.logEvent("list_explore_marker", this.page.bundle);
    }
}
