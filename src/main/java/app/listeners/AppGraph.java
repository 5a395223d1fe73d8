/*
 * Supplies the application component. The constructor wraps a factory that builds a new ViewModel2
 * in a DoubleCheck, so every init call stores the same cached instance on the Application.
 */
package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.Application;

public final class AppGraph extends BaseInitActivity {

    /**
     * Same object as this; handed to each SingletonHolder built below.
     */
    public final AppGraph self = this;

    public javax.inject.Provider<ViewModel2> provider;

    public AppGraph() {
        javax.inject.Provider<ViewModel2> factory = new Provider<>();
        // Wrap the factory in a DoubleCheck unless it already is one
        provider = !(factory instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(factory) : factory;
    }

    @Override
    public final void init(Application application) {
        application.component = provider.get();
    }

    @Override
    public final SingletonHolder retainedComponentBuilder() {
        return new SingletonHolder(self);
    }

    public static final class Provider<T> implements javax.inject.Provider<T> {

        @Override
        public final T get() {
            // A new ViewModel2 per call; the DoubleCheck wrapper limits it to one.
            return (T) new ViewModel2();
        }
    }
}
