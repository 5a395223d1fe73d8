/*
 * Handles marker picks on the list map screen. It takes the first picked marker and acts only if
 * that marker carries search-result metadata. It then stores the metadata on the activity and logs
 * an analytics event. Depending on a remote config flag and a pick counter, it either opens the
 * place details directly or shows an interstitial ad first.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import androidx.annotation.Nullable;

import com.here.sdk.core.CustomMetadataValue;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Metadata;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapViewBase;
import com.here.sdk.mapview.PickMapItemsResult;

import java.util.List;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


public final class PickMarkerCallback implements MapViewBase.PickMapItemsCallback {
    public final ListMapActivity activity;

    /* constructor */
    public PickMarkerCallback(ListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPickMapItems(@Nullable PickMapItemsResult pickMapItemsResult) {
        // A null result or a pick with no markers does nothing.
        if (pickMapItemsResult == null) {
            return;
        }
        List<MapMarker> markers = pickMapItemsResult.getMarkers();
        if (markers.size() == 0) {
            return;
        }
        // Only the first marker in the result is used when several overlap.
        MapMarker marker = markers.get(0);
        Metadata metadata = marker.getMetadata();
        if (metadata != null) {
            CustomMetadataValue customValue = metadata.getCustomValue("key_search_result");
            if (customValue != null) {
                GeoCoordinates coordinates = marker.getCoordinates();
                // The custom metadata value is cast to the activity's search-result type, and the
                // place title and address are read from it.
                activity.selectedMetadata = (ListMapActivity.SearchResultMetadata) customValue;
                String title = activity.selectedMetadata.place.getTitle();
                String addressText = activity.selectedMetadata.place.getAddress().addressText;
                activity.analytics.logEvent("Nearby_list_marker", activity.analyticsBundle);
                FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
                // A null remote config, or any flag value other than a case-insensitive "yes",
                // skips the ad logic altogether.
                if (remoteConfig != null && remoteConfig.getString("fads_place_item").equalsIgnoreCase("yes")) {
                    // The counter is incremented before it is tested. Starting from 0, pick 1
                    // shows the ad through the flag, picks 2 and 3 have remainders of 2 and 3 and
                    // open details, and pick 4 has remainder 0 and shows the ad.
                    int clickCount = ++activity.placeClickCount;
                    // The ad is shown on the first pick and then on every fourth one
                    if (!activity.interstitialShown) {
                        activity.interstitialShown = true;
                        activity.showInterstitialThenDetails(title, coordinates);
                    } else if (clickCount % 4 != 0) {
                        activity.openPlaceDetails(title, coordinates);
                    } else {
                        activity.showInterstitialThenDetails(title, coordinates);
                    }
                } else {
                    // With the flag off, the counter and the shown flag stay unchanged.
                    activity.openPlaceDetails(title, coordinates);
                }
            }
        }
    }
}
