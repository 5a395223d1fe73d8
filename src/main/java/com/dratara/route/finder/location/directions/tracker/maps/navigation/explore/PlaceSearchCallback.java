/*
 * Turns a finished place search into the explore screen's results. On error it stops the loader
 * and shows the empty text. On success it stores the places on the page and fills the card strip
 * and the full list with adapters over that same list. It then hides the loader, reveals the
 * bottom sheet, adds one marker per place carrying that place as metadata, and expands the sheet.
 * MarkerPickCallback reads that metadata when a marker is tapped.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.explore;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Metadata;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.search.Place;
import com.here.sdk.search.SearchCallback;
import com.here.sdk.search.SearchError;

import app.explore.PlacesAdapter;
import app.explore.PlacesListAdapter;

import java.util.List;

public final class PlaceSearchCallback implements SearchCallback {
    public final ListExplorePage page;

    public PlaceSearchCallback(ListExplorePage page) {
        this.page = page;
    }

    @Override
    public final void onSearchCompleted(SearchError searchError, List<Place> list) {
        // On error (no places found, no network) the loading animation stops and the
        // empty-results text shows.
        if (searchError != null) {
            this.page.loadingAnimation.cancelAnimation();
            this.page.loadingAnimation.setVisibility(View.GONE);
            this.page.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        list.size();
        // The page now refers to this same list object, which both adapters and the marker loop
        // below read through page.places.
        this.page.places = list;

        // The strip is shown here, and expanding the sheet at the end keeps it shown through the
        // sheet callback in ListExplorePage.
        this.page.recyclerList.setVisibility(View.VISIBLE);
        PlacesAdapter adapter = new PlacesAdapter(this.page.explorePage, this.page.places, this.page.latitude, this.page.longitude);
        this.page.recyclerList.setAdapter(adapter);

        // Shown only when the result list is empty.
        this.page.emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

        PlacesListAdapter listAdapter = new PlacesListAdapter(this.page.explorePage, this.page.places, this.page.latitude, this.page.longitude);
        this.page.listView.setAdapter(listAdapter);

        // Stop the loading animation if it is still running
        LottieAnimationView loadingAnimation = this.page.loadingAnimation;
        // If the animation has already stopped, its visibility is left unchanged.
        if (loadingAnimation.isAnimating()) {
            loadingAnimation.cancelAnimation();
            this.page.loadingAnimation.setVisibility(View.GONE);
        }
        // bottomLayout is made visible even when the result list is empty.
        this.page.bottomLayout.setVisibility(View.VISIBLE);

        for (Place next : this.page.places) {
            Metadata metadata = new Metadata();
            // The key must match the one MarkerPickCallback looks up, or taps on the marker open
            // nothing.
            metadata.setCustomValue("key_search_result", new ListExplorePage.SearchResultMetadata(next));

            GeoCoordinates geoCoordinates = next.getGeoCoordinates();
            MapImage image = MapImageFactory.fromResource(page.getApplicationContext().getResources(), R.drawable.marker);
            // Anchor (0.5, 1.0) places the bottom centre of the image on the coordinates, so the
            // pin's tip marks the place.
            MapMarker marker = new MapMarker(geoCoordinates, image, new Anchor2D(0.5, 1.0));
            marker.setMetadata(metadata);

            page.mapView.getMapScene().addMapMarker(marker);
            page.markers.add(marker);
        }

        // If the sheet was not already expanded, this fires onStateChanged in ListExplorePage,
        // which keeps recyclerList visible.
        this.page.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
