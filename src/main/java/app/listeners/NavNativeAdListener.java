/*
 * Logs click and impression events for the navigation page's native ad through the page's
 * analytics and analyticsParams, then defers to AdListener; load failures produce no action.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.New_nav_page;

public final class NavNativeAdListener extends AdListener {
    public final New_nav_page navPage;
    public NavNativeAdListener(New_nav_page navPage) {

        super();
        this.navPage = navPage;
    }

    @Override
    public void onAdClicked() {
        // The new_nav_ prefix keeps these events apart from the home page's native ad events.
        navPage.analytics.logEvent("new_nav_native_adclicked", navPage.analyticsParams);
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

    }

    @Override
    public void onAdImpression() {
        navPage.analytics.logEvent("new_nav_native_Adimpression", navPage.analyticsParams);
        super.onAdImpression();
    }
}
