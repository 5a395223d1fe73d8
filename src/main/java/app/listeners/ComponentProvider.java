/*
 * Keeps the singleton component and a ProviderFactory, handed in by ProviderPair.build, and turns
 * them into a ViewModelComponentHolder on request; refresh does nothing.
 */
package app.listeners;

import k4.EmptyProvider;
import rc.ViewModelComponentHolder;

public final class ComponentProvider extends BaseScreen {
    public final AppGraph singletonComponent;
    public final ProviderFactory activityComponent;

    @Override
    public final void refresh() {
    }

    @Override
    public final ViewModelComponentHolder createComponent() {
        // Builds a new holder on every call, pairing EmptyProvider.EMPTY with a StyleAttributes
        // made from the two stored components.
        return new ViewModelComponentHolder(EmptyProvider.EMPTY, new StyleAttributes(this.singletonComponent, this.activityComponent));
    }

    public ComponentProvider(AppGraph singletonComponent, ProviderFactory activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
