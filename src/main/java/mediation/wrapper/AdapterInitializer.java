/*
 * Shared per-SDK state for adapter initialization. It holds a one-shot guard that submits a single
 * AdapterInitRequest to the task scheduler, the ordered set of adapter class names that finished,
 * and a JSON array of their results. AdapterInitTask updates the set and array while holding lock.
 */
package mediation.wrapper;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import ad.loader.Logger;
import ad.loader.SdkContext;
import mediation.init.AdapterInitRequest;

public final class AdapterInitializer {

    public final AtomicBoolean initStarted = new AtomicBoolean();

    /**
     * Set only by the first startInitialization call; true when that call had no activity.
     */
    public boolean hasNoActivity;

    public final JSONArray initResults = new JSONArray();
    public final SdkContext sdkContext;
    /**
     * Insertion order keeps class names in the order their first final status arrived.
     */
    public final LinkedHashSet<String> initializedClasses = new LinkedHashSet<>();
    public final Logger logger;
    public final Object lock = new Object();

    public AdapterInitializer(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
        logger = sdkContext.logger;
    }

    public final void startInitialization(Activity activity) {
        // Only the first call wins the compare-and-set; later calls, even with a different
        // activity, do nothing.
        if (initStarted.compareAndSet(false, true)) {
            hasNoActivity = activity == null;
            AdapterInitRequest task = new AdapterInitRequest(activity, sdkContext);
            sdkContext.taskScheduler.submit(task);
        }
    }
}
