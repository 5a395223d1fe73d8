/*
 * Reports the language screen's native ad events to its analytics under names built by prefixing
 * adSizeMode, and hides the ad layout when loading fails.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.Language_select_Activity;

public final class LanguageNativeAdListener extends AdListener {
    public final Language_select_Activity activity;

    public LanguageNativeAdListener(Language_select_Activity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // The event name is adSizeMode followed by a fixed suffix.
        this.activity.analytics.logEvent(this.activity.adSizeMode + "lgact_native_clicked", this.activity.EventBundle);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE removes the failed slot from the layout so it takes no space; the superclass is not
        // called on this path.
        this.activity.adLayout.setVisibility(View.GONE);
        // For example, if adSizeMode were "x_", the event sent here would be
        // x_lgact_native_failed.
        this.activity.analytics.logEvent(this.activity.adSizeMode + "lgact_native_failed", this.activity.EventBundle);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        this.activity.analytics.logEvent(this.activity.adSizeMode + "lgact_native_impression", this.activity.EventBundle);

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.analytics.logEvent(this.activity.adSizeMode + "lgact_native_loaded", this.activity.EventBundle);
    }
}
