/*
 * Keeps weak references to the most recently resumed activity and to the one that holds focus, and
 * passes every application-wide lifecycle event on to a synchronized list of adapters. The
 * constructor seeds both references from the context when it is an activity, then registers the
 * tracker with the Application so lifecycle events reach it from then on. Resume sets both
 * references and pause clears only the focused one. Each callback updates this state before
 * notifying listeners.
 */
package ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.common.ActivityLifecycleAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActivityTracker
        implements Application.ActivityLifecycleCallbacks
{
    public final List<ActivityLifecycleAdapter> listeners;
    /**
     * Weak so the tracker never keeps a finished activity alive; get() yields null before the
     * first resume, or once the activity is collected.
     */
    public WeakReference<Activity> currentActivity;
    public WeakReference<Activity> focusedActivity;

    /**
     * The context's application context must be an Application for the registration cast at the
     * end to succeed; otherwise a ClassCastException escapes the constructor.
     */
    public ActivityTracker(final Context context)
    {
        listeners = Collections.synchronizedList( new ArrayList<ActivityLifecycleAdapter>() );

        currentActivity = new WeakReference<>( null );
        focusedActivity = new WeakReference<>( null );

        // Auto-initialize with the passed-in context, if it is an activity
        if ( context instanceof Activity )
        {
            final Activity activity = (Activity) context;
            currentActivity = new WeakReference<>( activity );

            if ( activity.hasWindowFocus() )
            {
                focusedActivity = currentActivity;
            }
        }

        // Register activity lifecycle callbacks
        ( (Application) context.getApplicationContext() ).registerActivityLifecycleCallbacks( this );
    }

    public final Activity getCurrentActivity() { return this.currentActivity.get(); }


    public final void addListener(final ActivityLifecycleAdapter listener)
    {
            listeners.add( listener );
    }

    public final void removeListener(final ActivityLifecycleAdapter listener)
    {
            listeners.remove( listener );
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle)
    {
        // Iterating over a snapshot lets an adapter add or remove listeners from inside its
        // callback without a ConcurrentModificationException; every callback below uses the same
        // pattern.
        for ( ActivityLifecycleAdapter listener : new ArrayList<>( listeners )) {
            listener.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity)
    {
        for ( ActivityLifecycleAdapter listener : new ArrayList<>( listeners )) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity)
    {
        // The resumed activity becomes both current and focused, and the two fields share one
        // reference object.
        focusedActivity = currentActivity = new WeakReference<>(activity);

        for ( ActivityLifecycleAdapter listener : new ArrayList<>( listeners )) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity)
    {
        // Only focus is dropped; currentActivity still points at the paused activity, so
        // getCurrentActivity keeps returning it until another activity resumes or it is collected.
        focusedActivity = new WeakReference<>(null);

        for ( ActivityLifecycleAdapter listener : new ArrayList<>( listeners )) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity)
    {
        for ( ActivityLifecycleAdapter listener : new ArrayList<>( listeners )) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle)
    {
        for ( ActivityLifecycleAdapter listener : new ArrayList<>( listeners )) {
            listener.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity)
    {
        for ( ActivityLifecycleAdapter listener : new ArrayList<>( listeners )) {
            listener.onActivityDestroyed(activity);
        }
    }
}
