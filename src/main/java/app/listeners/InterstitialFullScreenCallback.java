/*
 * Reached through the load callback's owner field, it sends SplashActivity to sameScteenAfterload
 * when the interstitial is dismissed or fails to show.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Makes sure SplashActivity moves on whether the interstitial is dismissed or cannot be shown.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final SplashActivityInterstitialLoadCallback owner;

    public InterstitialFullScreenCallback(SplashActivityInterstitialLoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Goes through owner.owner because this callback holds the load callback, not the activity
        // itself.
        this.owner.owner.sameScteenAfterload();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Unlike dismissal, this path does not call the superclass, but it advances the splash in
        // the same way, so a show error never leaves the user on the splash.
        this.owner.owner.sameScteenAfterload();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        if (!SplashActivity.splashFinished) {
        }
    }
}
