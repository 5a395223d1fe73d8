package mediation.wrapper;

import mediation.ad.AdInfo;

/** Delivers the ad hidden callback when the adapter did not report it in time. */
public final class AdHiddenTimeoutTask implements Runnable {
    public final AdHiddenTimeoutManager manager;
    public final AdInfo adInfo;

    public AdHiddenTimeoutTask(AdHiddenTimeoutManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        manager.logger.d("AdHiddenCallbackTimeoutManager", "Timing out...");
        // The cast assumes this manager was built by FullscreenAdCallbacks, whose listener
        // receives the hidden callback for this ad.
        ((FullscreenAdCallbacks) manager.listener).listener.onAdHidden(adInfo);
    }
}
