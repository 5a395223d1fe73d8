/*
 * Handles the interstitial shown from the place list. Whether the ad closes normally or cannot be
 * shown, it clears the shared ad slot and opens place details for the stored text and coordinates.
 * It also logs impressions and clicks with the activity's analytics bundle.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.here.sdk.core.GeoCoordinates;

public final class FullScreenListener extends FullScreenContentCallback {

    public final ListMapActivity activity;
    public final String text;
    public final GeoCoordinates coordinates;

    public FullScreenListener(ListMapActivity activity, GeoCoordinates coordinates, String text) {
        this.activity = activity;
        this.coordinates = coordinates;
        this.text = text;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The slot is cleared first so the same ad cannot be shown again. Place details then open,
        // so navigation goes ahead after the ad.
        AdNavigator.interstitialAd = null;
        activity.openPlaceDetails(text, coordinates);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Failing to show takes the same path as dismissal, so the user still reaches place
        // details.
        AdNavigator.interstitialAd = null;
        activity.openPlaceDetails(text, coordinates);
    }

    @Override
    public void onAdImpression() {
        activity.analytics.logEvent("placelist_fullad_impression", activity.analyticsBundle);
    }

    @Override
    public void onAdClicked() {
        activity.analytics.logEvent("placelist_fullad_clicked", activity.analyticsBundle);
    }
}
