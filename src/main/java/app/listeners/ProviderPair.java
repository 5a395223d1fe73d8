package app.listeners;

/**
 * Immutable pair holding the singleton component and the activity component.
 */
public final class ProviderPair {
    public final AppGraph singletonComponent;
    public final ProviderFactory activityComponent;

    public ProviderPair(AppGraph singletonComponent, ProviderFactory activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
