/*
 * Receives a loaded native ad for the first page and places it in the given container. Ads that
 * arrive after the page is going away are destroyed, and the page holds at most one live native
 * ad.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {

    public final FirstPage activity;
    public final FrameLayout container;

    public NativeAdLoader(FirstPage activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Destroying an ad that arrives while the page is finishing, destroyed or being recreated
        // keeps it from being kept by a screen that will not show it.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }

        if (activity.nativeAd != null) {
            // The previous ad is destroyed before the field is replaced, so its resources are
            // released.
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;

        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_app_nomedia_reverse, null);
        FirstPage.populateNativeAd(activity, nativeAd, adView);

        // Removing the old views first leaves only the new ad view in the container.
        container.removeAllViews();
        container.addView(adView);
    }
}
