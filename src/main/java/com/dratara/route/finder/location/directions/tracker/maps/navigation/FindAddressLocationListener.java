package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;

/**
 * Stores the first fix as selectedCoordinates and keeps the new marker in addressMarker, even when the
 * map view is invalid and the marker is not drawn.
 */
public final class FindAddressLocationListener implements LocationHelper.LocationListener2 {
    public final FindAddress activity;

    @Override
    public final void onNewLocationAvailable(LocationHelper.GeoLocation geoLocation) {
        if (this.activity.addressMarker != null) {
            return; // only the first fix places the marker; later fixes would move the map off a tapped point
        }
        this.activity.selectedCoordinates = new GeoCoordinates(geoLocation.latitude, geoLocation.longitude);

        final MapImage mapImage = MapImageFactory.fromResource(this.activity.getApplicationContext().getResources(), R.drawable.marker1);
        this.activity.addressMarker = new MapMarker(this.activity.selectedCoordinates, mapImage);

        if (this.activity.mapView.isValid()) {
            this.activity.mapView.getMapScene().addMapMarker(this.activity.addressMarker);
        }

        // The camera centers on the fix and zooms to level 15 whether or not the marker was drawn.
        this.activity.mapCamera.lookAt(this.activity.selectedCoordinates);
        this.activity.mapCamera.zoomTo(15d);
    }

    public FindAddressLocationListener(FindAddress findAddress) {
        this.activity = findAddress;
    }
}
