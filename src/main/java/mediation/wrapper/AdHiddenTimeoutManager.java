/*
 * Arms a timer that reports an ad as hidden if the adapter stays silent, and lets that timer be
 * cancelled; the listener passed in must be a FullscreenAdCallbacks, because the timeout task
 * casts it to reach the real listener.
 */
package mediation.wrapper;

import ad.loader.Logger;
import ad.loader.SdkContext;
import app.common.TimerHolder;
import mediation.ad.AdInfo;

public final class AdHiddenTimeoutManager {

    public final Logger logger;
    public final SdkContext sdkContext;

    /**
     * Handle of the most recently scheduled timer, or null until scheduleTimeout runs.
     */
    public TimerHolder timeoutTask;
    public final AdHiddenListener listener;

    public interface AdHiddenListener {}

    public AdHiddenTimeoutManager(SdkContext sdkContext, AdHiddenListener listener) {
        this.sdkContext = sdkContext;
        logger = sdkContext.logger;
        this.listener = listener;
    }

    /** Reports the ad hidden after delayMillis unless cancelTimeout() comes first. */
    public final void scheduleTimeout(AdInfo adInfo, long delayMillis) {
        // Overwrites any earlier handle, so a later cancelTimeout stops only the latest timer.
        timeoutTask = TimerHolder.schedule(delayMillis, sdkContext, new AdHiddenTimeoutTask(this, adInfo));
    }

    public final void cancelTimeout() {
        // Does nothing when no timer was ever scheduled.
        if (timeoutTask != null) timeoutTask.cancel();
    }
}
