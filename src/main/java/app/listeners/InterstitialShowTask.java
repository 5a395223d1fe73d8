/*
 * Runs the step between a place-list tap and its details screen. It closes any loading dialog,
 * then either shows the shared interstitial and opens the details after it, or opens the details
 * at once when no ad is loaded.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.here.sdk.core.GeoCoordinates;

public final class InterstitialShowTask implements Runnable {

    public final ListMapActivity activity;
    public final GeoCoordinates coordinates;
    public final String text;

    public InterstitialShowTask(ListMapActivity activity, GeoCoordinates coordinates, String text) {
        this.activity = activity;
        this.coordinates = coordinates;
        this.text = text;
    }

    @Override
    public void run() {
        // A destroyed activity can neither show an ad nor start a screen, so the task does nothing
        // in that case.
        if (activity.isDestroyed()) return;

        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        if (AdNavigator.interstitialAd != null) {
            // The callback is attached before show(), so the dismiss and failure events that carry
            // navigation are delivered to it.
            AdNavigator.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    activity.analytics.logEvent("placelist_fullad_clicked", activity.analyticsBundle);
                }

                @Override
                public void onAdImpression() {
                    activity.analytics.logEvent("placelist_fullad_impression", activity.analyticsBundle);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Each finished or failed show clears the static slot, so the next tap finds
                    // null until another ad loads.
                    AdNavigator.interstitialAd = null;
                    activity.openPlaceDetails(text, coordinates);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    AdNavigator.interstitialAd = null;
                    activity.openPlaceDetails(text, coordinates);
                }
            });
            AdNavigator.interstitialAd.show(activity);
        } else {
            // Without an ad the user goes straight to details, so every path except the destroyed
            // case ends in openPlaceDetails.
            activity.openPlaceDetails(text, coordinates);
        }
    }
}
