/*
 * A full-screen ad callback for the list map screen. Like FullScreenListener it clears the shared
 * interstitial slot on dismissal or show failure, but it continues to openPlaceDetailsFallback and
 * logs no events.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.here.sdk.core.GeoCoordinates;

public final class ListMapAdCallback extends FullScreenContentCallback {

    public final ListMapActivity activity;
    public final String text;
    public final GeoCoordinates coordinates;

    public ListMapAdCallback(ListMapActivity activity, GeoCoordinates coordinates, String text) {
        this.activity = activity;
        this.coordinates = coordinates;
        this.text = text;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdNavigator.interstitialAd = null;
        // Both outcomes lead to the same fallback, so the user reaches the details whether or not
        // the ad appeared.
        activity.openPlaceDetailsFallback(text, coordinates);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        AdNavigator.interstitialAd = null;
        activity.openPlaceDetailsFallback(text, coordinates);
    }
}
