package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.AppOpenManager;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.LoadingActActivity;

public final class AppOpenCallback extends FullScreenContentCallback {


    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    /**
     * Clears the ad and the showing flag before closing the loading screen and requesting the next
     * ad.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;

        // appState is cast to LoadingActActivity, so any other non-null value would throw
        // ClassCastException.
        if (AppOpenManager.appState != null) {
            ((LoadingActActivity) AppOpenManager.appState).finish();
        }

        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the ad is cleared here; no new load is started and isAdShowing is left untouched.
        manager.appOpenAd = null;
        if (AppOpenManager.appState != null) {
            ((LoadingActActivity) AppOpenManager.appState).finish();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
    }
}
