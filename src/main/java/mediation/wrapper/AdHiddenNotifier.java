/*
 * Forwards the hidden-ad callback for one ad to the owner's listener, first cancelling the owner's
 * pending hidden timeout so that timer cannot deliver a second onAdHidden.
 */
package mediation.wrapper;

import mediation.ad.AdInfo;

public final class AdHiddenNotifier implements Runnable {
    public final FullscreenAdCallbacks owner;
    public final AdInfo adInfo;

    public AdHiddenNotifier(FullscreenAdCallbacks owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // Cancelling before forwarding matters: if the timer fired first, the listener would
        // already have received onAdHidden from AdHiddenTimeoutTask.
        owner.timeoutManager.cancelTimeout();
        owner.listener.onAdHidden(this.adInfo);
    }
}
