/*
 * Builder that creates a new ProviderFactory, and with it a new retained lifecycle provider, from
 * the stored singleton component on every build call.
 */
package app.listeners;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class SingletonHolder implements ActivityRetainedComponentBuilder {
    public final AppGraph singletonComponent;

    public SingletonHolder(AppGraph singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ProviderFactory build() {
        return new ProviderFactory(singletonComponent);
    }
}
