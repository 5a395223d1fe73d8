/*
 * Sends the splash screen on to its first page once its interstitial has been dismissed or has
 * failed to show. It reaches the activity through the loader that created this callback.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loader;

    public InterstitialShowCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.loader = interstitialLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        this.loader.splash.navigateToFirstPage();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Failure to show ends the same way as dismissal.
        this.loader.splash.navigateToFirstPage();
    }
}
