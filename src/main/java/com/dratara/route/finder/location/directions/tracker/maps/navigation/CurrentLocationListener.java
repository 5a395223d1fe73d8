/*
 * Handles each location fix for the CurrentLocation screen. It stores the fix as the current
 * coordinates and starts reverse geocoding. It wires the copy, share and sheet-toggle controls,
 * then places a marker at the fix and centres the camera there at zoom 15.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;

public final class CurrentLocationListener implements LocationHelper.LocationListener2 {
    public final CurrentLocation location;

    @Override
    public final void onNewLocationAvailable(LocationHelper.GeoLocation geoLocation) {
        this.location.currentCoordinates = new GeoCoordinates(geoLocation.latitude, geoLocation.longitude);
        // Started only after currentCoordinates holds the new fix, and each fix starts another
        // task.
        this.location.new GeocodeTask().execute();

        // Fresh listeners are installed on every fix; they hold the activity and read its fields
        // when clicked.
        this.location.copyButton.setOnClickListener(new CopyClickListener(this.location));
        this.location.shareButton.setOnClickListener(new ShareClickListener(this.location));

        this.location.copyBottomSheet.setOnClickListener(new CopyTextClickListener(this.location));
        this.location.shareBottomSheet.setOnClickListener(new ShareClickListener(this.location));

        this.location.arrowDown.setOnClickListener(new BottomSheetToggleListener(this.location));

        if (this.location.currentCoordinates == null) {
            return;
        }

        // A new marker is built for every fix, and earlier markers are not removed here.
        final MapImage mapImage = MapImageFactory.fromResource(this.location.getApplicationContext().getResources(), R.drawable.marker);
        final MapMarker mapMarker = new MapMarker(this.location.currentCoordinates, mapImage);

        // When the map view is invalid the marker is skipped, but the camera below still zooms and
        // centres on the fix.
        if (this.location.mapView.isValid()) {
            this.location.mapView.getMapScene().addMapMarker(mapMarker);
        }

        this.location.mapCamera.zoomTo(15d);

        this.location.mapCamera.lookAt(this.location.currentCoordinates);
    }

    public CurrentLocationListener(CurrentLocation location) {
        this.location = location;
    }
}
