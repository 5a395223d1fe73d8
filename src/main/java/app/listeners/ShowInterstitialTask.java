package app.listeners;

import android.app.Dialog;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.here.sdk.core.GeoCoordinates;

/**
 * Shows the shared interstitial if one is loaded, then opens place details for the coordinates and
 * label. Without an ad, the details open at once.
 */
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
        // Nothing runs for a destroyed activity, not even the fallback navigation.
        if (this.activity.isDestroyed()) {
            return;
        }
        Dialog dialog = this.activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (AdNavigator.interstitialAd != null) {
            // The callback is attached before show(). Both outcomes clear the shared ad, so it is
            // never shown twice, then continue to place details.
            AdNavigator.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                    ShowInterstitialTask showInterstitialTask = ShowInterstitialTask.this;
                    // Until another ad is loaded, later runs take the direct fallback path.
                    AdNavigator.interstitialAd = null;

                    ListMapActivity listMapActivity = showInterstitialTask.activity;
                    GeoCoordinates geoCoordinates = showInterstitialTask.coordinates;
                    String str = showInterstitialTask.label;
                    listMapActivity.openPlaceDetailsFallback(str, geoCoordinates);
                }

                @Override
                public final void onAdDismissedFullScreenContent() {

                    ShowInterstitialTask showInterstitialTask = ShowInterstitialTask.this;
                    AdNavigator.interstitialAd = null;
                    ListMapActivity listMapActivity = showInterstitialTask.activity;
                    GeoCoordinates geoCoordinates = showInterstitialTask.coordinates;
                    String str = showInterstitialTask.label;
                    listMapActivity.openPlaceDetailsFallback(str, geoCoordinates);
                }
            });
            AdNavigator.interstitialAd.show(this.activity);
            return;
        }
        ListMapActivity listMapActivity = this.activity;
        GeoCoordinates geoCoordinates = this.coordinates;
        String str = this.label;
        listMapActivity.openPlaceDetailsFallback(str, geoCoordinates);
    }
}
