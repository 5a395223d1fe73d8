package app.listeners;

/**
 * Immutable holder for the singleton component.
 */
public final class SingletonHolder {
    public final AppGraph singletonComponent;

    public SingletonHolder(AppGraph singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
