/*
 * Logs click and impression events for the home page native ad through the page's analytics and
 * analyticsBundle, then defers to AdListener; load failures produce no action.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.Home_page;

public final class HomeNativeAdListener extends AdListener {
    public final Home_page homePage;

    public HomeNativeAdListener(Home_page homePage) {
        super();
        this.homePage = homePage;
    }

    @Override
    public void onAdClicked() {
        // Uses the hp_native_ prefix rather than the banner's hp_banner_, so the two home page ad
        // slots report separately.
        homePage.analytics.logEvent("hp_native_adclicked", homePage.analyticsBundle);
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void onAdImpression() {
        homePage.analytics.logEvent("hp_native_Adimpression", homePage.analyticsBundle);
        super.onAdImpression();
    }
}
