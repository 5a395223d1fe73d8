package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the HomeActivity interstitial and moves on to the next screen on failure.
 */
public final class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {

    public final HomeActivity owner;

    public InterstitialLoadCallback2(HomeActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        HomeActivity owner = this.owner;
        // The ad reference is cleared on failure so a stale ad is never shown later.
        owner.interstitialAd = null;
        owner.hideLoadingViews();

        // Continue to the next screen even if the ad fails to load
        this.owner.navigateToNextScreen();
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        HomeActivity owner1 = this.owner;
        owner1.interstitialAd = interstitialAd;
        owner1.hideLoadingViews();

        // splashShown is static, so the ad is shown on load at most once per process.
        if (!HomeActivity.splashShown) {
            owner.interstitialAd.show(owner);
            HomeActivity.splashShown = true;
        }

        owner1.interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
    }

}
