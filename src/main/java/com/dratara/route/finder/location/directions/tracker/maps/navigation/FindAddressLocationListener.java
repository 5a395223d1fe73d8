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
    public final FindAddress address;

    @Override
    public final void onNewLocationAvailable(LocationHelper.GeoLocation geoLocation) {
        if (this.address.addressMarker != null) {
            return; // only the first fix places the marker; later fixes would move the map off a tapped point
        }
        this.address.selectedCoordinates = new GeoCoordinates(geoLocation.latitude, geoLocation.longitude);

        final MapImage mapImage = MapImageFactory.fromResource(this.address.getApplicationContext().getResources(), R.drawable.marker1);
        this.address.addressMarker = new MapMarker(this.address.selectedCoordinates, mapImage);

        if (this.address.mapView.isValid()) {
            this.address.mapView.getMapScene().addMapMarker(this.address.addressMarker);
        }

        // The camera centers on the fix and zooms to level 15 whether or not the marker was drawn.
        this.address.mapCamera.lookAt(this.address.selectedCoordinates);
        this.address.mapCamera.zoomTo(15d);
    }

    public FindAddressLocationListener(FindAddress findAddress) {
        this.address = findAddress;
    }
}
