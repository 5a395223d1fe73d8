/*
 * Handles the full-screen events of an app-open ad owned by an AppOpenManager, keeping the
 * manager's ad reference, its static showing flag and its static loading screen in step with what
 * the ad does.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.AppOpenManager;

public final class AppOpenCallback extends FullScreenContentCallback {


    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On dismissal the used ad is dropped, the flag is reset, any loading screen is closed,
        // and only then is a fresh ad requested for the next opening.
        manager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;

        if (AppOpenManager.loadingScreen != null) {
            AppOpenManager.loadingScreen.finish();
        }

        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike dismissal, this path leaves isAdShowing unchanged and requests no new ad.
        manager.appOpenAd = null;
        if (AppOpenManager.loadingScreen != null) {
            AppOpenManager.loadingScreen.finish();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
    }
}
