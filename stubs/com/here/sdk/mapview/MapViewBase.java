// Stand-in for the HERE SDK interface com.here.sdk.mapview.MapViewBase (its pick callback).
package com.here.sdk.mapview;

public interface MapViewBase {
    interface PickMapItemsCallback {
        void onPickMapItems(PickMapItemsResult pickMapItemsResult);
    }
}
