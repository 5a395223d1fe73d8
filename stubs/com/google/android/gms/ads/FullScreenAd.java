// Stand-in part shared by Google Mobile Ads' InterstitialAd and AppOpenAd (not a class of the SDK):
// a placeholder full-screen ad whose show reports shown, then dismissed, on the main thread, as if
// the user closed the ad at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        main.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /** Hands a new placeholder ad to the load callback on the main thread. */
    protected static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }
}
