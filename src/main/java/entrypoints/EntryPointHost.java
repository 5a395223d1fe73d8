package entrypoints;

/**
 * Entry points of the view-model component.
 */
public final class EntryPointHost {
    private EntryPointHost() {
    }

    public interface Binding {
        void configure();
    }
}
