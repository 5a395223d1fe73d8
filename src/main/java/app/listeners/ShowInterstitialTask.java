/*
 * Runs the step between choosing a place on the map and opening its details. It stops if the
 * activity is gone and closes any loading dialog. When a shared interstitial is loaded, it shows
 * it and opens place details only after that ad ends. With no ad, it opens the details at once
 * using the stored label and coordinates.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.here.sdk.core.GeoCoordinates;

public final class ShowInterstitialTask implements Runnable {
    public final ListMapActivity activity;
    public final GeoCoordinates coordinates;
    public final String label;

    public ShowInterstitialTask(ListMapActivity activity, GeoCoordinates coordinates, String label) {
        this.activity = activity;
        this.coordinates = coordinates;
        this.label = label;
    }

    @Override
    public final void run() {
        // Nothing is shown or opened once the activity is destroyed, because this runnable can
        // execute after the screen has gone.
        if (this.activity.isDestroyed()) {
            return;
        }
        // The dialog is closed before either the ad or the details screen appears.
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (AdNavigator.interstitialAd != null) {
            // The callback is attached before show(). Both outcomes clear the shared ad, so it is
            // never shown twice, then continue to place details.
            AdNavigator.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                    AdNavigator.interstitialAd = null;

                    activity.openPlaceDetailsFallback(label, coordinates);
                }

                @Override
                public final void onAdDismissedFullScreenContent() {

                    AdNavigator.interstitialAd = null;
                    activity.openPlaceDetailsFallback(label, coordinates);
                }
            });
            AdNavigator.interstitialAd.show(this.activity);
            return;
        }
        this.activity.openPlaceDetailsFallback(this.label, this.coordinates);
    }
}
