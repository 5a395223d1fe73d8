/*
 * Sends an exit_native_* event to FirstPage's analytics for each native ad load, failure, click
 * and impression. Every event carries the page's analyticsBundle, which is read at the moment the
 * event fires.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;

/**
 * Reports the exit-screen native ad lifecycle to analytics. Unlike the other hooks, a load failure
 * is logged and does not call super.
 */
public final class FirstPageExitNativeAdListener extends AdListener {

    /**
     * Every event goes through this page's analytics and bundle; it is used without a null check.
     */
    public final FirstPage activity;

    public FirstPageExitNativeAdListener(FirstPage activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.analytics.logEvent("exit_native_failed", activity.analyticsBundle);
    }

    @Override
    public void onAdClicked() {
        // The base callback runs first and the event is logged after it; the load and impression
        // hooks follow the same order.
        super.onAdClicked();
        activity.analytics.logEvent("exit_native_clicked", activity.analyticsBundle);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        activity.analytics.logEvent("exit_native_impression", activity.analyticsBundle);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.analytics.logEvent("exit_native_loaded", activity.analyticsBundle);
    }
}
