/*
 * Builder that disregards the activity it is given and builds a ComponentProvider from the two
 * components captured at construction.
 */
package app.listeners;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ProviderPair implements ActivityComponentBuilder {
    public final AppGraph singletonComponent;
    public final ProviderFactory activityComponent;

    public ProviderPair(AppGraph singletonComponent, ProviderFactory activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ProviderPair activity(Activity activity) {
        // Returns itself without storing the activity, so build gives the same kind of result for
        // every activity passed.
        return this;
    }

    @Override
    public ComponentProvider build() {
        return new ComponentProvider(singletonComponent, activityComponent);
    }
}
