// Stand-in for the HERE SDK class com.here.sdk.search.Place: a search result with its title, address,
// coordinates, category and distance from the search centre.
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;

public final class Place {
    private final String title;
    private final Address address;
    private final GeoCoordinates geoCoordinates;
    final String categoryId;
    final String type;
    private final Integer distanceInMeters;

    Place(String title, String address, GeoCoordinates geoCoordinates, String categoryId, String type,
          Integer distanceInMeters) {
        this.title = title;
        this.address = new Address(address);
        this.geoCoordinates = geoCoordinates;
        this.categoryId = categoryId;
        this.type = type;
        this.distanceInMeters = distanceInMeters;
    }

    /** The same place, with its distance from a search centre. */
    Place withDistanceFrom(GeoCoordinates centre) {
        return new Place(title, address.addressText, geoCoordinates, categoryId, type,
                (int) Math.round(geoCoordinates.distanceTo(centre)));
    }

    public String getTitle() {
        return title;
    }

    public Address getAddress() {
        return address;
    }

    public GeoCoordinates getGeoCoordinates() {
        return geoCoordinates;
    }

    public Integer getDistanceInMeters() {
        return distanceInMeters;
    }
}
