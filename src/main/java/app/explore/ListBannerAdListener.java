/*
 * Listens to the list explore page's banner ad. When the ad loads, it reveals the page's ad
 * container. Loads, impressions and clicks are each logged to Firebase Analytics with the page's
 * bundle.
 */
package app.explore;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ListExplorePage;

public final class ListBannerAdListener extends AdListener {
    public final ListExplorePage page;

    public ListBannerAdListener(ListExplorePage page) {
        this.page = page;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The container keeps whatever visibility the page gave it until a load succeeds, so a
        // failed load leaves it unchanged.
        page.adContainer.setVisibility(View.VISIBLE);
        page.firebaseAnalytics.logEvent("ex_list_banner_loaded", page.bundle);

    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        page.firebaseAnalytics.logEvent("ex_list_banner_adimpression", page.bundle);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        page.firebaseAnalytics.logEvent("ex_list_banner_clicked", page.bundle);
    }

}
