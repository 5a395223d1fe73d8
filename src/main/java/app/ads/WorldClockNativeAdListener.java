/*
 * Reports the world clock screen's native ad clicks and impressions to the activity's analytics.
 * Each event carries the activity's shared bundle, which is read when the event fires.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock.WorldClockActivity;

public final class WorldClockNativeAdListener extends AdListener {
    public final WorldClockActivity activity;

    public WorldClockNativeAdListener(WorldClockActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onAdClicked() {
        // Events are logged before super, with the WCA_ prefix.
        activity.analytics.logEvent("WCA_native_adclicked", activity.bundle);
        super.onAdClicked();
    }

    /**
     * A failed load is neither logged nor passed on to the base class.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

    }


    @Override
    public final void onAdImpression() {
        activity.analytics.logEvent("WCA_native_Adimpression", activity.bundle);
        super.onAdImpression();
    }
}
