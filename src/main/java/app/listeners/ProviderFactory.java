package app.listeners;

import oc.ComponentHolder;
import rc.ComponentHolderImpl;
import uc.DoubleCheck;
import xc.Provider;

/**
 * Activity component that hands out one cached ComponentHolder.
 */
public final class ProviderFactory extends BaseHiltActivity {
    public final ProviderFactory self;
    public final AppGraph singletonComponent;
    public Provider<ComponentHolder> factoryProvider;

    @Override
    public final ProviderPair getProviders() {
        return new ProviderPair(this.singletonComponent, this.self);
    }

    public static final class ProviderImpl<T> implements Provider<T> {
        public ProviderImpl() {
        }

        @Override
        public final T get() {
            // Each call creates a new ComponentHolderImpl; the DoubleCheck wrapper below is what
            // makes the provider return one instance.
            return (T) new ComponentHolderImpl();
        }
    }

    public ProviderFactory(AppGraph singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        Provider provider = new ProviderImpl<>();
        Object value = DoubleCheck.UNINITIALIZED;
        Provider delegate;
        // The instanceof test stops a provider that is already a DoubleCheck from being wrapped a
        // second time.
        delegate = !(provider instanceof DoubleCheck) ? new DoubleCheck(provider) : provider;
        this.factoryProvider = delegate;
    }

    @Override
    public final ComponentHolder getProvider() {
        return this.factoryProvider.get();
    }
}
