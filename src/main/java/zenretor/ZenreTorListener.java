package zenretor;

/**
 * Callback with a single no-argument method that is called to signal a change.
 */
public interface ZenreTorListener {
    void zenreTorChanged();

}
