/*
 * Starts an adapter load and then arms its mediation timeout. The load runnable runs first; any
 * throwable is logged and reported to the adapter listener as a loadAd failure with code -1.
 * Unless the wrapper has been destroyed, a TimeoutTask is then scheduled on the task scheduler.
 */
package mediation.wrapper;

import mediation.AdIdentifier;
import sdk.tasks.TaskScheduler;

public final class AdapterLoadTask implements Runnable {
    public final AdapterWrapper wrapper;
    public final Runnable loadRunnable;
    public final AdIdentifier adSpec;

    public AdapterLoadTask(AdapterWrapper adapterWrapper, Runnable runnable, AdIdentifier adIdentifier) {
        wrapper = adapterWrapper;
        loadRunnable = runnable;
        adSpec = adIdentifier;
    }

    @Override
    public final void run() {
        try {
            loadRunnable.run();
        } catch (Throwable th) {
            wrapper.logger.e("MediationAdapterWrapper", "Failed start loading " + adSpec, th);
            // Catching Throwable keeps a failing adapter from stopping this task, and the listener
            // still hears of the failure.
            AdapterWrapper.ListenerNotifier.notifyFailure(wrapper.adapterListener, "loadAd", -1);
        }
        // The timeout is armed even after a thrown load, as long as the wrapper was not destroyed
        // meanwhile.
        if (!wrapper.destroyed.get()) {
            long timeoutMillis = wrapper.spec.getTimeoutMillis();
            // A timeout of 0 also skips scheduling and logs the "Negative timeout" message.
            if (timeoutMillis > 0) {
                wrapper.logger.d("MediationAdapterWrapper", "Setting timeout " + timeoutMillis + "ms. for " + adSpec);
                wrapper.sdkContext.taskScheduler.schedule(wrapper.new TimeoutTask(), TaskScheduler.CacheTaskType.MEDIATION_TIMEOUT, timeoutMillis);
                return;
            }
            wrapper.logger.d("MediationAdapterWrapper", "Negative timeout set for " + adSpec + ", not scheduling a timeout");
        }
    }
}
