package clock;

/**
 * Told when the screen that shows it pauses and resumes.
 */
public interface LifecycleListener {
    void onPause();

    void onResume();
}
