package clock;

/**
 * A screen part that forwards its pause and resume to the listeners added here.
 */
public interface PauseSource {
    /**
     * Adds the listener once; adding it again changes nothing.
     */
    void addLifecycleListener(LifecycleListener listener);
}
