package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.Language_select_Activity;

import strings.StringUtils;

/**
 * Logs native ad events on the language screen under names prefixed by the activity's adSizeMode.
 */
public final class LanguageNativeAdListener extends AdListener {
    public final Language_select_Activity activity;

    public LanguageNativeAdListener(Language_select_Activity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        FirebaseAnalytics analytics = this.activity.analytics;
        StringBuilder builder = new StringBuilder();
        String eventName = this.activity.adSizeMode;
        // The event name is adSizeMode combined with a fixed suffix through StringUtils.concat.
        eventName = StringUtils.concat(builder, eventName, "lgact_native_clicked");
        analytics.logEvent(eventName, this.activity.EventBundle);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The ad layout is hidden so no empty slot stays on screen; super is not called here.
        this.activity.adLayout.setVisibility(View.GONE);
        FirebaseAnalytics analytics = this.activity.analytics;
        StringBuilder builder = new StringBuilder();
        String eventName = this.activity.adSizeMode;
        eventName = StringUtils.concat(builder, eventName, "lgact_native_failed");
        analytics.logEvent(eventName, this.activity.EventBundle);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        FirebaseAnalytics analytics = this.activity.analytics;
        StringBuilder builder = new StringBuilder();
        String eventName = this.activity.adSizeMode;
        eventName = StringUtils.concat(builder, eventName, "lgact_native_impression");
        analytics.logEvent(eventName, this.activity.EventBundle);

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        FirebaseAnalytics analytics = this.activity.analytics;
        StringBuilder builder = new StringBuilder();
        String eventName = this.activity.adSizeMode;
        eventName = StringUtils.concat(builder, eventName, "lgact_native_loaded");
        analytics.logEvent(eventName, this.activity.EventBundle);
    }
}
