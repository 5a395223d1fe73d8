// Stand-in for the HERE SDK class com.here.sdk.mapview.MapImage: a marker image, kept as its resource id
// and pixel size (the size is what a pick hits).
package com.here.sdk.mapview;

public final class MapImage {
    final int resourceId;
    final int width;
    final int height;

    MapImage(int resourceId, int width, int height) {
        this.resourceId = resourceId;
        this.width = width;
        this.height = height;
    }
}
