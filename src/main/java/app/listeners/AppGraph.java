package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.Application;

/**
 * Launch-time entry that sets application.component from the provider and hands itself to a new
 * SingletonHolder.
 */
public final class AppGraph extends BaseInitActivity {

    public final AppGraph self = this;

    public xc.a_2<ViewModel2> provider;

    public AppGraph() {
        xc.a_2<ViewModel2> factory = new Provider<>();
        // Wrap the factory in uc.a_2 unless it already is one
        provider = !(factory instanceof uc.a_2) ? new uc.a_2<>(factory) : factory;
    }

    @Override
    public final void init(Application application) {
        // Replaces any component set earlier with whatever the provider returns on this call.
        application.component = provider.get();
    }

    @Override
    public final SingletonHolder createHolder() {
        return new SingletonHolder(self);
    }

    public static final class Provider<T> implements xc.a_2<T> {

        @Override
        public final T get() {
            // Builds a new ViewModel2 on every call; the unchecked cast only holds while T is
            // ViewModel2.
            return (T) new ViewModel2();
        }
    }
}
