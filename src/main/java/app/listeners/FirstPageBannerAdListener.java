/*
 * Reports the first page's banner ad events through FirstPage's shared analytics instance and
 * bundle. Click, impression and load each log one fp_clbanner_ event before calling the base
 * AdListener. Closed, opened and failed-to-load events only forward to the base class and leave no
 * analytics trace.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;

public final class FirstPageBannerAdListener extends AdListener {
    public final FirstPage page;

    @Override
    public final void onAdClicked() {
        page.analytics.logEvent("fp_clbanner_clicked", page.analyticsBundle);
        super.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // The LoadAdError is neither logged nor inspected.
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdImpression() {
        page.analytics.logEvent("fp_clbanner_impression", page.analyticsBundle);
        super.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        page.analytics.logEvent("fp_clbanner_loaded", page.analyticsBundle);
        super.onAdLoaded();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }

    public FirstPageBannerAdListener(FirstPage firstPage) {
        super();
        this.page = firstPage;
    }
}
