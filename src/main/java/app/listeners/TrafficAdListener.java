/*
 * Logs click and impression analytics events for a native ad on the traffic screen. It ignores
 * load failures.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.TrafficActivity;

public final class TrafficAdListener extends AdListener {

    public final TrafficActivity activity;

    public TrafficAdListener(TrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void onAdClicked() {
        // The event is logged before the base handler runs, using the activity's firebaseAnalytics
        // and bundle.
        activity.firebaseAnalytics.logEvent("Traff_native_adclicked", activity.bundle);
        super.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        // Logged in the same order as clicks, with the same analytics instance and bundle.
        activity.firebaseAnalytics.logEvent("Traff_native_Adimpression", activity.bundle);
        super.onAdImpression();
    }
}
