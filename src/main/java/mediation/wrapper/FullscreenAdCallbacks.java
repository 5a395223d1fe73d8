/*
 * Groups a fullscreen ad's MaxAdListener with its own event tracker and hidden-ad timeout manager.
 * It passes itself as the manager's listener, so AdHiddenTimeoutTask can cast back to reach
 * listener, and AdHiddenNotifier can cancel the timer through timeoutManager.
 */
package mediation.wrapper;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdListener;

import ad.loader.SdkContext;

public final class FullscreenAdCallbacks implements AdEventTracker.AdEventTrackerListener, AdHiddenTimeoutManager.AdHiddenListener {
    public final MaxAdListener listener;

    public final AdEventTracker eventTracker;
    public final AdHiddenTimeoutManager timeoutManager;

    public FullscreenAdCallbacks(SdkContext sdkContext, MaxFullscreenAdImpl.e_2 listener) {
        this.listener = listener;
        eventTracker = new AdEventTracker(sdkContext);
        // listener is assigned before this reference is handed out, so tasks created by the
        // manager always find it set.
        timeoutManager = new AdHiddenTimeoutManager(sdkContext, this);
    }
}
