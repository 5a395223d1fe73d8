/*
 * Logs the home page banner's click, impression and load events to the page's analytics, each with
 * the page's shared analyticsBundle, alongside the AdListener defaults; a load failure only
 * reaches the superclass.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.Home_page;

public final class HomeBannerAdListener extends AdListener {
    public final Home_page homePage;

    public HomeBannerAdListener(Home_page homePage) {
        super();
        this.homePage = homePage;
    }

    @Override
    public void onAdClicked() {
        // The click is logged before the superclass runs, while impression and load are logged
        // after it.
        homePage.analytics.logEvent("hp_banner_clicked", homePage.analyticsBundle);
        super.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        homePage.analytics.logEvent("hp_banner_adimpression", homePage.analyticsBundle);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        homePage.analytics.logEvent("hp_banner_loaded", homePage.analyticsBundle);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        super.onAdFailedToLoad(adError);
    }
}
