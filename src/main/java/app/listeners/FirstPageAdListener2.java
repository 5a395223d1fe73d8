package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;

/**
 * Banner listener for FirstPage. Loaded, impression and click each pass a fixed fp_clbanner_* name
 * with the page's bundle. Close, open and failure only call the base.
 */
public final class FirstPageAdListener2 extends AdListener {
    public final FirstPage page;

    @Override
    public final void onAdClicked() {
        FirstPage firstPage = this.page;
        firstPage.analytics.logEvent("fp_clbanner_clicked", firstPage.analyticsBundle);
        super.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdImpression() {
        FirstPage firstPage = this.page;
        firstPage.analytics.logEvent("fp_clbanner_impression", firstPage.analyticsBundle);
        super.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        // The event is passed before the base callback runs.
        FirstPage firstPage = this.page;
        firstPage.analytics.logEvent("fp_clbanner_loaded", firstPage.analyticsBundle);
        super.onAdLoaded();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }

    public FirstPageAdListener2(FirstPage firstPage) {
        super();
        this.page = firstPage;
    }
}
