package mediation.wrapper;

import ad.loader.Logger;
import ad.loader.SdkContext;
import app.common.TimeoutHandle;

/**
 * Holds the logger, SDK context and listener that a timed-out hidden callback is reported through.
 */
public final class AdHiddenTimeoutManager {

    public final Logger logger;
    public final SdkContext sdkContext;

    public TimeoutHandle timeoutTask;
    public final AdHiddenListener listener;

    public interface AdHiddenListener {}

    public AdHiddenTimeoutManager(SdkContext sdkContext, AdHiddenListener listener) {
        this.sdkContext = sdkContext;
        logger = sdkContext.logger;
        this.listener = listener;
    }
}
