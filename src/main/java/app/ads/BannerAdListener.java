/*
 * Reports banner ad clicks, impressions and loads through the activity's firebaseAnalytics logger,
 * passing the activity's shared analyticsBundle with each event. A successful load also makes the
 * activity's ad container visible. A failed load only defers to the base listener, so the
 * container keeps whatever visibility it already had.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock.AddClockActivity;

public final class BannerAdListener extends AdListener {
    public final AddClockActivity activity;

    public BannerAdListener(AddClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        activity.firebaseAnalytics.logEvent("AC_banner_clicked", activity.analyticsBundle);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        activity.firebaseAnalytics.logEvent("AC_banner_adimpression", activity.analyticsBundle);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // The container is revealed only once an ad has actually arrived, so an empty slot stays
        // as it was laid out.
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.firebaseAnalytics.logEvent("AC_banner_loaded", activity.analyticsBundle);
    }
}
