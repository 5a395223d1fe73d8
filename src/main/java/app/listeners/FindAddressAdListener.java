/*
 * Logs banner-ad events from the address-finding screen to that activity's analytics, using fixed
 * event names and the activity's shared parameter bundle.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FindAddress;

public final class FindAddressAdListener extends AdListener {
    public final FindAddress activity;

    public FindAddressAdListener(FindAddress activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        activity.analytics.logEvent("FindAdd_banner_clicked", activity.analyticsParams);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Load failures only reach the superclass, and no event is logged for them.
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // Impression, click and load each log one event per callback, so a banner that loads again
        // logs again.
        activity.analytics.logEvent("FindAdd_banner_impression", activity.analyticsParams);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        activity.analytics.logEvent("FindAdd_banner_loaded", activity.analyticsParams);
    }
}
