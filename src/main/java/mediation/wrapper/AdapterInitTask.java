/*
 * Initializes one mediation adapter and records its outcome. run() takes a start time and calls
 * the adapter's initialize with an InitCompletionListener. That listener posts an
 * InitCompletionTask to the UI thread after the spec's init_completion_delay_ms. The task records
 * only the first final status per adapter class name in the shared AdapterInitializer, under its
 * lock. It then checks whether every required adapter is done, and sends a postback and an
 * analytics event.
 */
package mediation.wrapper;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.AbstractCollection;
import java.util.List;

import org.json.JSONObject;

import ad.loader.EventTracker;
import ad.loader.SdkContext;
import app.common.JsonUtils;
import mediation.ad.AdapterSpec;
import settings.Keys;

public final class AdapterInitTask implements Runnable {
    public final AdapterWrapper adapterWrapper;
    public final MaxAdapterInitializationParameters parameters;
    public final Activity activity;

    public static final class InitCompletionListener implements MaxAdapter.OnCompletionListener {
        public final AdapterInitTask initTask;
        /**
         * Comes from elapsedRealtime taken just before initialize, so the duration covers the
         * adapter's work plus the completion delay.
         */
        public final long startTimeMillis;

        public InitCompletionListener(AdapterInitTask adapterInitTask, long startTimeMillis) {
            initTask = adapterInitTask;
            this.startTimeMillis = startTimeMillis;
        }

        @Override
        public final void onCompletion(MaxAdapter.InitializationStatus status, String errorMessage) {
            // When the spec lacks the key, the default -1 is passed on unchanged as the delay.
            long initCompletionDelayMs = initTask.adapterWrapper.spec.getLong(-1L, "init_completion_delay_ms");
            AppLovinSdkUtils.runOnUiThreadDelayed(new InitCompletionTask(this, status, errorMessage), initCompletionDelayMs);
        }

        /** Records the first finished initialization of each adapter class and reports it. */
        public static final class InitCompletionTask implements Runnable {
            public final InitCompletionListener listener;
            public final MaxAdapter.InitializationStatus status;
            public final String message;

            public InitCompletionTask(InitCompletionListener completionListener, MaxAdapter.InitializationStatus status, String errorMessage) {
                listener = completionListener;
                this.status = status;
                message = errorMessage;
            }

            @Override
            public final void run() {
                // Measured when the posted task runs, not when onCompletion fired; for example, a
                // start at 1000 and a run at 1450 give initTimeMillis 450, which includes the
                // configured delay and any UI-queue wait.
                long completionTimeMillis = SystemClock.elapsedRealtime();
                long initTimeMillis = completionTimeMillis - listener.startTimeMillis;
                AdapterWrapper wrapper = listener.initTask.adapterWrapper;
                AdapterInitializer initializer = wrapper.sdkContext.adapterInitializer;
                AdapterSpec spec = wrapper.spec;
                MaxAdapter.InitializationStatus initStatus = status;
                String errorMessage = message;
                // A null or INITIALIZING status records nothing, so an adapter that first reports
                // INITIALIZING is counted only when it reports a final status.
                if (initStatus != null && initStatus != MaxAdapter.InitializationStatus.INITIALIZING) {
                    boolean isFirstInit;
                    // The check and the add share one hold of the lock, so only one completion per
                    // class name can see isFirstInit true. The nested synchronized on the same
                    // lock is re-entrant in Java and does not block.
                    synchronized (initializer.lock) {
                        boolean alreadyInitialized;
                        synchronized (initializer.lock) {
                            alreadyInitialized = initializer.initializedClasses.contains(spec.getClassName());
                        }
                        isFirstInit = !alreadyInitialized;
                        if (isFirstInit) {
                            initializer.initializedClasses.add(spec.getClassName());
                            JSONObject info = new JSONObject();
                            JsonUtils.put(info, "class", spec.getClassName(), initializer.sdkContext);
                            JsonUtils.put(info, "init_status", String.valueOf(initStatus.getCode()), initializer.sdkContext);
                            // JSONObject.quote wraps the message in double quotes and escapes it
                            // before storing.
                            JsonUtils.put(info, "error_message", JSONObject.quote(errorMessage), initializer.sdkContext);
                            // initResults therefore gains exactly one entry per adapter class
                            // name.
                            initializer.initResults.put(info);
                        }
                    }
                    // The readiness check, postback and event run outside the lock, and only for
                    // the first final completion of a class.
                    if (isFirstInit) {
                        SdkContext sdk = initializer.sdkContext;
                        // After the scheduler has shut down, the readiness check is skipped, but
                        // the postback and event below still run.
                        if (!sdk.taskScheduler.isShutdown) {
                            List<String> required = sdk.getRequiredAdapters(Keys.REQUIRED_ADAPTERS);
                            // With no required adapters configured, nothing is flushed or notified
                            // here.
                            if (required.size() > 0) {
                                AdapterInitializer adapterInit = sdk.adapterInitializer;
                                AbstractCollection<String> initializedAdapters;
                                synchronized (adapterInit.lock) {
                                    initializedAdapters = adapterInit.initializedClasses;
                                }
                                // For example, with required [A, B], A finishing alone does not
                                // pass, but once B is also in the set, the scheduler is flushed
                                // and adapters-ready is signalled.
                                if (initializedAdapters.containsAll(required)) {
                                    sdk.logger.d("AppLovinSdk", "All required adapters initialized");
                                    sdk.taskScheduler.flush();
                                    sdk.notifyAdaptersReady();
                                }
                            }
                        }
                        initializer.sdkContext.postbackService.maybeScheduleAdapterInitializationPostback(spec, initTimeMillis, initStatus, errorMessage);
                        EventTracker tracker = initializer.sdkContext.eventTracker;
                        String adapterClassName = spec.getClassName();
                        Bundle data = new Bundle();
                        data.putString("adapter_class", adapterClassName);
                        data.putInt("init_status", initStatus.getCode());
                        // The event carries the class name and the integer code of the final
                        // status.
                        tracker.track(data, "adapter_initialization_status");
                    }
                }
            }
        }
    }

    public AdapterInitTask(AdapterWrapper adapterWrapper, MaxAdapterParametersImpl parameters, Activity activity) {
        this.adapterWrapper = adapterWrapper;
        this.parameters = parameters;
        this.activity = activity;
    }

    @Override
    public final void run() {
        long startTimeMillis = SystemClock.elapsedRealtime();
        // The listener carries the start time, so each initialize call gets its own timing.
        adapterWrapper.adapter.initialize(parameters, activity, new InitCompletionListener(this, startTimeMillis));
    }
}
