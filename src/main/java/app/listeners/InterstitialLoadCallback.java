/*
 * Handles the splash screen's interstitial load. Failure clears the shared ad and leaves the
 * splash. Success stores the ad in SpalshCodeNew.interstitialAd and shows it unless the splash has
 * already finished.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SpalshCodeNew splash;

    public InterstitialLoadCallback(SpalshCodeNew splash) {
        this.splash = splash;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        SpalshCodeNew.interstitialAd = null;
        this.splash.dismissProgress();
        this.splash.navigateToFirstPage();
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        SpalshCodeNew.interstitialAd = interstitialAd;
        this.splash.dismissProgress();
        // When splashFinished is already true, the loaded ad is kept but not shown here.
        if (!SpalshCodeNew.splashFinished) {
            SpalshCodeNew.interstitialAd.show(this.splash);
        }
        // The show callback keeps a reference back to this loader so it can reach the splash
        // activity.
        SpalshCodeNew.interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));
    }
}
