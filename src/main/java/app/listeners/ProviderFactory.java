/*
 * Keeps the singleton component and a cached lifecycle provider, and hands out ProviderPair
 * builders that pair that component with this instance. getActivityRetainedLifecycle reads from
 * the provider built once in the constructor.
 */
package app.listeners;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ProviderFactory extends BaseHiltActivity {
    /**
     * Always this; passed to each ProviderPair as the activity-level component.
     */
    public final ProviderFactory self;
    public final AppGraph singletonComponent;
    public Provider<ActivityRetainedLifecycle> factoryProvider;

    @Override
    public final ProviderPair activityComponentBuilder() {
        return new ProviderPair(this.singletonComponent, this.self);
    }

    public static final class ProviderImpl<T> implements Provider<T> {
        public ProviderImpl() {
        }

        @Override
        public final T get() {
            // Each call creates a new RetainedLifecycleImpl; the DoubleCheck wrapper below is what
            // makes the provider return one instance.
            return (T) new RetainedLifecycleImpl();
        }
    }

    public ProviderFactory(AppGraph singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        Provider provider = new ProviderImpl<>();
        // The instanceof check avoids wrapping a provider that is already a DoubleCheck; a new
        // ProviderImpl never is one, so here it is always wrapped.
        this.factoryProvider = !(provider instanceof DoubleCheck) ? DoubleCheck.provider(provider) : provider;
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.factoryProvider.get();
    }
}
