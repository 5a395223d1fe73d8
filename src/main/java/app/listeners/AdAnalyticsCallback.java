/*
 * Reports the shared full-screen ad's lifecycle to analytics and moves on afterwards. Click and
 * impression event names come from AdNavigator.lastLabel plus a suffix. The dismiss and
 * show-failure paths both open AdNavigator.nextScreen, so those statics must be set before the ad
 * is shown.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.AppOpenManager;

import strings.StringUtils;

public final class AdAnalyticsCallback extends FullScreenContentCallback {
    public final AdNavigator.AdContext context;

    public AdAnalyticsCallback(AdNavigator.AdContext context) {
        this.context = context;
    }

    @Override
    public final void onAdClicked() {
        // With lastLabel "home" the event logged is "home_fullad_clicked", sent with the
        // navigator's shared eventParams.
        context.navigator.analytics.logEvent(StringUtils.concat(new StringBuilder(), AdNavigator.lastLabel, "_fullad_clicked"), context.navigator.eventParams);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        System.gc();
        // Set to true here on dismissal and reset to false on impression below.
        AppOpenManager.showOnNextStart = true;
        // The shared ad is single-use. It is cleared on dismissal or failure, then navigation goes
        // to the screen stored in nextScreen.
        AdNavigator.interstitialAd = null;
        context.navigator.openScreen(AdNavigator.nextScreen);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clears the ad and navigates as on dismissal, so a failed show still reaches the next
        // screen.
        AdNavigator.interstitialAd = null;
        context.navigator.openScreen(AdNavigator.nextScreen);
    }

    @Override
    public final void onAdImpression() {
        AppOpenManager.showOnNextStart = false;
        context.navigator.analytics.logEvent(StringUtils.concat(new StringBuilder(), AdNavigator.lastLabel, "_fullad_impression"), context.navigator.eventParams);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
