/*
 * Runnable that ends the explore page's loading wait. It first dismisses the progress dialog if
 * one is showing, then shows the shared interstitial ad if one is loaded.
 */
package app.explore;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ExplorePage;

import app.listeners.AdNavigator;

public final class InterstitialShowTask implements Runnable {
    public final ExplorePage page;

    public InterstitialShowTask(ExplorePage page) {
        this.page = page;
    }

    @Override
    public void run() {
        // A destroyed page is skipped, so no dialog is touched and no ad is shown over an activity
        // that is gone.
        if (page.isDestroyed()) return;

        if (page.progressDialog != null && page.progressDialog.isShowing()) {
            page.progressDialog.dismiss();
        }

        // With no interstitial ready, the screen recorded in nextScreen opens directly.
        if (AdNavigator.interstitialAd != null) {
            AdNavigator.interstitialAd.show(page);
        }else {
            page.adNavigator.openScreen(AdNavigator.nextScreen);
        }
    }
}
