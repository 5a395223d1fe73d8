/*
 * Logs click and impression events for the address screen's native ad, each before passing the
 * call on to the superclass.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FindAddress;

public final class NativeAdListener extends AdListener {
    public final FindAddress activity;

    public NativeAdListener(FindAddress activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        activity.analytics.logEvent("find_adr_native_adclicked", activity.analyticsParams);
        super.onAdClicked();
    }

    /**
     * Load failures are ignored: no event is logged and the superclass is not called.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdImpression() {
        activity.analytics.logEvent("find_adr_native_Adimpression", activity.analyticsParams);
        super.onAdImpression();
    }
}
