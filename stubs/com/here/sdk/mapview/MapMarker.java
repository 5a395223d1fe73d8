// Stand-in for the HERE SDK class com.here.sdk.mapview.MapMarker: an image at coordinates, with its anchor
// and metadata.
package com.here.sdk.mapview;

import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Metadata;

/**
 * Keeps a marker's coordinates, image, anchor and metadata; MapView's pick reads image and anchor.
 */
public final class MapMarker {
    private final GeoCoordinates coordinates;
    final MapImage image;
    final Anchor2D anchor;
    private Metadata metadata;

    public MapMarker(GeoCoordinates coordinates, MapImage image) {
        this(coordinates, image, new Anchor2D(0.5, 0.5));
    }

    public MapMarker(GeoCoordinates coordinates, MapImage image, Anchor2D anchor) {
        this.coordinates = coordinates;
        this.image = image;
        this.anchor = anchor;
    }

    public GeoCoordinates getCoordinates() {
        return coordinates;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
