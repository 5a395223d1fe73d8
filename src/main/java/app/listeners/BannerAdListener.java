/*
 * Logs analytics events for the load, impressions and clicks of a banner ad, using the
 * ListMapActivity's own analytics instance and bundle.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;

public final class BannerAdListener extends AdListener {

    public final ListMapActivity activity;

    public BannerAdListener(ListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.analytics.logEvent("LMA_banner_loaded", activity.analyticsBundle);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        activity.analytics.logEvent("LMA_banner_impression", activity.analyticsBundle);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Load failures are passed to the base class only and are not logged.
        super.onAdFailedToLoad(adError);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        activity.analytics.logEvent("LMA_banner_clicked", activity.analyticsBundle);
    }
}
