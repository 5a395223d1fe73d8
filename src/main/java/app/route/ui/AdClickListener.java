/*
 * Reports clicks and impressions of a native ad on the route screen to the activity's analytics.
 * Each is logged as a named event that carries the activity's shared analyticsParams, and a failed
 * load triggers nothing.
 */
package app.route.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;

public final class AdClickListener extends AdListener {
    public final RouteActivity activity;

    public AdClickListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        activity.analytics.logEvent("nav_native_adclicked", activity.analyticsParams);
        // The analytics event is logged before the base AdListener handler runs.
        super.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdImpression() {
        activity.analytics.logEvent("nav_native_Adimpression", activity.analyticsParams);
        super.onAdImpression();

    }
}
