package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the SplashActivity interstitial and moves on to the next screen on failure.
 */
public final class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {

    public final SplashActivity owner;

    public InterstitialLoadCallback2(SplashActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        SplashActivity owner = this.owner;
        // The ad reference is cleared on failure so a stale ad is never shown later.
        owner.mInterstitialAdOpening = null;
        owner.hideLoading();

        // Continue to the next screen even if the ad fails to load
        this.owner.sameScteenAfterload();
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        SplashActivity owner1 = this.owner;
        owner1.mInterstitialAdOpening = interstitialAd;
        owner1.hideLoading();

        // bool is set once the splash has moved on, so a late ad is not shown over the next screen.
        if (!SplashActivity.bool) {
            owner.mInterstitialAdOpening.show(owner);
            SplashActivity.bool = true;
        }

        owner1.mInterstitialAdOpening.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
    }

}
