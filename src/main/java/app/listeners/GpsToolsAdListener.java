/*
 * Logs the GPS tools page's banner ad events through the page's firebaseAnalytics and eventBundle.
 * Each handler calls the base AdListener first and logs afterwards; click, impression and load
 * each log one tools_banner_ event.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.GpsToolsPage;

public final class GpsToolsAdListener extends AdListener {
    public final GpsToolsPage page;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.page.firebaseAnalytics.logEvent("tools_banner_clicked", this.page.eventBundle);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // A failed load is only forwarded, so no event is logged and failures do not appear in
        // analytics.
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        this.page.firebaseAnalytics.logEvent("tools_banner_impression", this.page.eventBundle);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.page.firebaseAnalytics.logEvent("tools_banner_loaded", this.page.eventBundle);
    }

    public GpsToolsAdListener(GpsToolsPage gpsToolsPage) {
        super();
        this.page = gpsToolsPage;
    }
}
