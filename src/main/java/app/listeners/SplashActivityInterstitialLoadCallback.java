package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the SplashActivity interstitial and moves on to the next screen on failure.
 */
public final class SplashActivityInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final SplashActivity owner;

    public SplashActivityInterstitialLoadCallback(SplashActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // The ad reference is cleared on failure so a stale ad is never shown later.
        owner.mInterstitialAdOpening = null;
        owner.hideLoading();

        // Continue to the next screen even if the ad fails to load
        this.owner.sameScteenAfterload();
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        owner.mInterstitialAdOpening = interstitialAd;
        owner.hideLoading();

        // splashFinished is set once the splash has moved on, so a late ad is not shown over the next screen.
        if (!SplashActivity.splashFinished) {
            owner.mInterstitialAdOpening.show(owner);
            SplashActivity.splashFinished = true;
        }

        owner.mInterstitialAdOpening.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
    }

}
