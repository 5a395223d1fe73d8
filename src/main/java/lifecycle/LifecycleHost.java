package lifecycle;

import android.app.Activity;
import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * An interface through which components can access the current {@link Activity}
 * and register {@link ActivityLifecycleHandler} and
 * {@link ApplicationLifecycleHandler} implementations to handle lifecycle events.
 */
public interface LifecycleHost {

    void setEntryState(EntryState entryState);

    EntryState getEntryState();

    Activity getCurrent();

    Context getAppContext();

    boolean isInForeground();

    void addActivityLifecycleHandler(ActivityLifecycleHandler handler);

    void removeActivityLifecycleHandler(ActivityLifecycleHandler handler);

    void addApplicationLifecycleHandler(ApplicationLifecycleHandler handler);

    void removeApplicationLifecycleHandler(ApplicationLifecycleHandler handler);

    /**
     * Called as a Kotlin suspending function; the Boolean result arrives through the continuation.
     */
    Object waitUntilActivityReady(Continuation<? super Boolean> continuation);

    /**
     * Uses the same convention: the Boolean is delivered through the continuation.
     */
    Object waitUntilSystemConditionsAvailable(Continuation<? super Boolean> continuation);
}
