/*
 * Logs clicks and impressions of the explore page's native ad to Firebase Analytics, using the
 * page's shared analytics instance and bundle. A failed load triggers no event and no change to
 * the page.
 */
package app.explore;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ExplorePage;

/**
 * AdListener for native ad
 */

public final class ExploreAdListener extends AdListener {
    public final ExplorePage page;

    public ExploreAdListener(ExplorePage page) {
        this.page = page;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void onAdClicked() {
        // The page's bundle is shared, so any parameters the page has put in it are sent with this
        // event too.
        page.firebaseAnalytics.logEvent("explore_native_adclicked", page.bundle);
        super.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        page.firebaseAnalytics.logEvent("explore_native_Adimpression", page.bundle);
        super.onAdImpression();
    }
}
